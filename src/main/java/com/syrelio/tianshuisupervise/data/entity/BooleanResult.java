/*
 * Response payload with a single success flag, which reads false when absent.
 */
package com.syrelio.tianshuisupervise.data.entity;

public class BooleanResult {
    private boolean result;//是否成功

    public boolean getResult() {
        return result;
    }
}
