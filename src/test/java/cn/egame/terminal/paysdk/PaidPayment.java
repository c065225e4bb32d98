package cn.egame.terminal.paysdk;

/**
 * Test-only switch that makes the pay stand-in answer paid.
 */
public class PaidPayment {

    public static void set(boolean paid) {
        EgamePay.paid = paid;
    }
}
