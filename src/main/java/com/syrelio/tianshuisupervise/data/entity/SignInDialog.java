/*
 * Pairs a name with sign-in and sign-out times, all kept as unparsed strings.
 */
package com.syrelio.tianshuisupervise.data.entity;

public class SignInDialog {
    private String name;
    private String sign_in_time;
    private String sign_out_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign_in_time() {
        return sign_in_time;
    }

    public void setSign_in_time(String sign_in_time) {
        this.sign_in_time = sign_in_time;
    }

    public String getSign_out_time() {
        return sign_out_time;
    }

    public void setSign_out_time(String sign_out_time) {
        this.sign_out_time = sign_out_time;
    }

    /**
     * This is the only constructor, so there is no no-argument constructor and all three values
     * must be passed; any of them may still be null, and the setters can replace them afterwards.
     */
    public SignInDialog(String name, String sign_in_time, String sign_out_time) {
        this.name = name;
        this.sign_in_time = sign_in_time;
        this.sign_out_time = sign_out_time;
    }

    /**
     * Quotes each string value, so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "SignInDialog{" +
                "name='" + name + '\'' +
                ", sign_in_time='" + sign_in_time + '\'' +
                ", sign_out_time='" + sign_out_time + '\'' +
                '}';
    }
}
