/*
 * Stand-in for the channel's user (sign-in) SDK, which is not served here: the activity that
 * hosts its login; a subclass starts the login in initLogin.
 */
package egame.terminal.usersdk;

import android.app.Activity;

public abstract class EgameUserActivity extends Activity {

    public abstract void initLogin();
}
