/*
 * Stand-in for androidx.emoji:emoji-appcompat's EmojiAppCompatTextView, which no registry reachable here serves.
 * AppCompatTextView (appcompat 1.4+) already runs its text through emoji2's EmojiCompat, which is the work the
 * original class did with the older emoji library; so the stand-in is that view under the old name.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
