/*
 * Event object with an int code, display text and an optional payload. The two-argument
 * constructor leaves object null.
 */
package com.syrelio.tianshuisupervise.event;

/**
 * EventBus事件：msg 为 AppConstant.MSGEVENT_* 之一，str 为显示文字，object 为附带数据
 */
public class MessageEvent {
    private int msg;
    private String str;
    private Object object;

    public MessageEvent(int msg, String str) {
        this.msg = msg;
        this.str = str;
    }

    public MessageEvent(int msg, String str, Object object) {
        this(msg, str);
        this.object = object;
    }

    public int getMsg() {
        return msg;
    }

    public Object getObject() {
        return object;
    }
}
