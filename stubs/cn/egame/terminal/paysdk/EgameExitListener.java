/*
 * Stand-in for the channel's pay (billing) SDK, which is not served here: its exit dialog
 * listener.
 */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {

    void cancel();

    void exit();
}
