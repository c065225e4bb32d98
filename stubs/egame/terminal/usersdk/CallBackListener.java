/*
 * Stand-in for the channel's user (sign-in) SDK, which is not served here: its login result
 * listener.
 */
package egame.terminal.usersdk;

public interface CallBackListener {

    void onCancel();

    void onFailed(int code);

    void onSuccess(String result);
}
