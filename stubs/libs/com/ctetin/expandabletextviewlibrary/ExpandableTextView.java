// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary; no registry serves it):
// long text is shown cut short with a 展开 link; tapping it shows the whole text, with a 收起 link
// when needContract is set, and the listener is told the new StatusType.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LENGTH = 60;
    private String content = "";
    private boolean needContract;
    private boolean expanded;
    private OnExpandOrContractClickListener listener;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        content = content == null ? "" : content;
        // A row bound again with the same text keeps its state.
        if (!content.equals(this.content)) {
            expanded = false;
        }
        this.content = content;
        render();
    }

    public void setNeedContract(boolean needContract) {
        this.needContract = needContract;
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (content.length() <= COLLAPSED_LENGTH) {
            setText(content);
            return;
        }
        if (expanded) {
            text.append(content);
            if (needContract) {
                appendLink(text, " 收起", StatusType.STATUS_CONTRACT);
            }
        } else {
            text.append(content, 0, COLLAPSED_LENGTH).append("...");
            appendLink(text, " 展开", StatusType.STATUS_EXPAND);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String link, final StatusType type) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = type == StatusType.STATUS_EXPAND;
                render();
                if (listener != null) {
                    listener.onClick(type);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
