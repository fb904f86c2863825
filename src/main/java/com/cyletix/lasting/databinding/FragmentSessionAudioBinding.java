/*
 * Declares the typed view handle for the audio session screen, built from the
 * fragment_session_audio layout. It exposes fourteen final view references: the audio player
 * views, the header with its image, the LastingScrollView and its content, an emoji-capable
 * description text, a bibliography button and the included next-button binding under the name
 * button. It also holds one bindable Page, set through an abstract setter. The static inflate and
 * bind methods all use that layout, with the default binding component unless a component is
 * given.
 */
package com.cyletix.lasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.cyletix.lasting.legacy.model.Page;
import com.cyletix.lasting.legacy.ui.base.widgets.LastingScrollView;

@SuppressWarnings("unchecked")
public abstract class FragmentSessionAudioBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller has to cast it to use anything beyond the plain View API.
   */
  @NonNull
  public final View audioPlayer;

  @NonNull
  public final AppCompatImageView audioPlayerBackground;

  @NonNull
  public final ConstraintLayout audioPlayerLayout;

  @NonNull
  public final TextView bibliographyButton;

  /**
   * This is a binding for the included next-button layout rather than a View; its root view is
   * reached through getRoot.
   */
  @NonNull
  public final SessionNextButtonBinding button;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LinearLayout scrollToReadLayout;

  /**
   * Typed as the app's LastingScrollView rather than the platform ScrollView, so its own methods
   * are available without a cast.
   */
  @NonNull
  public final LastingScrollView scrollview;

  @NonNull
  public final RelativeLayout scrollviewContent;

  @NonNull
  public final EmojiAppCompatTextView sessionDescriptionText;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The last page handed to setPage; getPage returns it, and it is null until a page is set.
   */
  @Bindable
  protected Page mPage;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; each view
   * is stored once here and never reassigned.
   */
  protected FragmentSessionAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View audioPlayer, AppCompatImageView audioPlayerBackground,
      ConstraintLayout audioPlayerLayout, TextView bibliographyButton,
      SessionNextButtonBinding button, LinearLayout content, RelativeLayout header,
      AppCompatImageView headerImage, LinearLayout scrollToReadLayout, LastingScrollView scrollview,
      RelativeLayout scrollviewContent, EmojiAppCompatTextView sessionDescriptionText, TextView title,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.audioPlayerBackground = audioPlayerBackground;
    this.audioPlayerLayout = audioPlayerLayout;
    this.bibliographyButton = bibliographyButton;
    this.button = button;
    this.content = content;
    this.header = header;
    this.headerImage = headerImage;
    this.scrollToReadLayout = scrollToReadLayout;
    this.scrollview = scrollview;
    this.scrollviewContent = scrollviewContent;
    this.sessionDescriptionText = sessionDescriptionText;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return mPage;
  }

  @NonNull
  public static FragmentSessionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload that takes an explicit binding component; the overload above delegates here with
    // the default component.
    return (FragmentSessionAudioBinding)ViewDataBinding.<FragmentSessionAudioBinding>inflateInternal(inflater, com.cyletix.lasting.R.layout.fragment_session_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a container itself.
    return (FragmentSessionAudioBinding)ViewDataBinding.<FragmentSessionAudioBinding>inflateInternal(inflater, com.cyletix.lasting.R.layout.fragment_session_audio, null, false, component);
  }

  public static FragmentSessionAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the cast narrows the generic result of the base bind
    // method.
    return (FragmentSessionAudioBinding)bind(component, view, com.cyletix.lasting.R.layout.fragment_session_audio);
  }
}
