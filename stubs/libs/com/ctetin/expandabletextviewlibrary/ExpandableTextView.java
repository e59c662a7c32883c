// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary; no registry serves it):
// long text is shown cut short with a 展开 link; tapping it shows the whole text, with a 收起 link
// when needContract is set, and the listener is told the new StatusType. The expanded state is
// kept with the text, so a text stays expanded on whichever view it is bound again.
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

import java.util.HashSet;
import java.util.Set;

public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LENGTH = 60;
    /** The texts now shown expanded, wherever they are bound. */
    private static final Set<String> EXPANDED_TEXTS = new HashSet<>();
    private String content = "";
    private boolean needContract;
    private OnExpandOrContractClickListener listener;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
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
        if (EXPANDED_TEXTS.contains(content)) {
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
                if (type == StatusType.STATUS_EXPAND) {
                    EXPANDED_TEXTS.add(content);
                } else {
                    EXPANDED_TEXTS.remove(content);
                }
                render();
                if (listener != null) {
                    listener.onClick(type);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
