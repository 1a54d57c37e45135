/*
 * Binds a ConstraintLayout-rooted layout and exposes twenty-one members: a nested
 * ConstraintLayout, two CustomEditText inputs, a CircleImageView, three ImageViews, a
 * LinearLayout, a RelativeLayout, a RecyclerView, ten TextViews and a nested
 * LayoutProgressBar2Binding. inflate creates the layout unattached, adds it to parent only when
 * asked, and hands the root to bind. bind looks up twenty-one ids in a fixed order and wraps the
 * view found under loadingView in its own binding. It then either constructs this binding or
 * throws, naming the first id that is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class WidgetDetailCustomDesktopAudioBinding implements ViewBinding {
  /**
   * This is the outer root, which is distinct from audioLayout, a separate ConstraintLayout found
   * by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final CustomEditText componentInput;

  @NonNull
  public final CustomEditText messageInput;

  /**
   * CircleImageView is an ImageView subclass from the circleimageview library, so ImageView
   * methods can be called on this field.
   */
  @NonNull
  public final CircleImageView audioCoverImage;

  @NonNull
  public final ImageView audioPlayImage;

  @NonNull
  public final ImageView audioRecordImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout localAudioLayout;

  /**
   * Holds the nested binding that LayoutProgressBar2Binding.bind produced from the loadingView
   * view, not the view itself.
   */
  @NonNull
  public final LayoutProgressBar2Binding loadingBinding;

  @NonNull
  public final RelativeLayout componentLayout;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final TextView audioDurationText;

  @NonNull
  public final TextView audioTitleText;

  @NonNull
  public final TextView componentCountText;

  @NonNull
  public final TextView componentTitleText;

  @NonNull
  public final TextView hotAudioText;

  @NonNull
  public final TextView messageCountText;

  @NonNull
  public final TextView messageTitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  private WidgetDetailCustomDesktopAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull CustomEditText componentInput,
      @NonNull CustomEditText messageInput, @NonNull CircleImageView audioCoverImage,
      @NonNull ImageView audioPlayImage, @NonNull ImageView audioRecordImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout localAudioLayout,
      @NonNull LayoutProgressBar2Binding loadingBinding, @NonNull RelativeLayout componentLayout,
      @NonNull RecyclerView avatarList, @NonNull TextView audioDurationText,
      @NonNull TextView audioTitleText, @NonNull TextView componentCountText,
      @NonNull TextView componentTitleText, @NonNull TextView hotAudioText,
      @NonNull TextView messageCountText, @NonNull TextView messageTitleText,
      @NonNull TextView nameText, @NonNull TextView titleText1, @NonNull TextView titleText2) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.componentInput = componentInput;
    this.messageInput = messageInput;
    this.audioCoverImage = audioCoverImage;
    this.audioPlayImage = audioPlayImage;
    this.audioRecordImage = audioRecordImage;
    this.iconImage = iconImage;
    this.localAudioLayout = localAudioLayout;
    this.loadingBinding = loadingBinding;
    this.componentLayout = componentLayout;
    this.avatarList = avatarList;
    this.audioDurationText = audioDurationText;
    this.audioTitleText = audioTitleText;
    this.componentCountText = componentCountText;
    this.componentTitleText = componentTitleText;
    this.hotAudioText = hotAudioText;
    this.messageCountText = messageCountText;
    this.messageTitleText = messageTitleText;
    this.nameText = nameText;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailCustomDesktopAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDetailCustomDesktopAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent only provides layout params and inflate returns the
    // new root; the optional attach follows.
    View root = inflater.inflate(R.layout.widget_detail_custom_desktop_audio, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDetailCustomDesktopAudioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view id.
    int id;
    missingId: {
      id = R.id.clAudio;
      ConstraintLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      // The lookups mix ids from com.prirara.mfmmbz.R and com.dalritro.pipi.wallpaper.R;
      // findViewById matches only the integer value, so a lookup succeeds whenever a view in the
      // layout carries that value as its id.
      id = com.prirara.mfmmbz.R.id.etComponentInput;
      CustomEditText componentInput = rootView.findViewById(id);
      if (componentInput == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.etMessageInput;
      CustomEditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivAudioCover;
      // The assignment requires the found view to be a CircleImageView; a plain ImageView under
      // this id throws a ClassCastException here.
      CircleImageView audioCoverImage = rootView.findViewById(id);
      if (audioCoverImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivAudioPlay;
      ImageView audioPlayImage = rootView.findViewById(id);
      if (audioPlayImage == null) {
        break missingId;
      }

      id = R.id.ivAudioRecord;
      ImageView audioRecordImage = rootView.findViewById(id);
      if (audioRecordImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivIcon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.llLocalAudio;
      LinearLayout localAudioLayout = rootView.findViewById(id);
      if (localAudioLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.loadingView;
      // Looked up as a plain View because it is only passed on to the nested bind and is not
      // stored directly.
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the twelve lookups that follow; if one of those
      // later ids is missing, the block breaks out and the nested binding is discarded.
      LayoutProgressBar2Binding loadingBinding = LayoutProgressBar2Binding.bind(loadingView);

      id = R.id.rlComponent;
      RelativeLayout componentLayout = rootView.findViewById(id);
      if (componentLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rvAvatar;
      RecyclerView avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvAudioDuration;
      TextView audioDurationText = rootView.findViewById(id);
      if (audioDurationText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvAudioTitle;
      TextView audioTitleText = rootView.findViewById(id);
      if (audioTitleText == null) {
        break missingId;
      }

      id = R.id.tvComponentCount;
      TextView componentCountText = rootView.findViewById(id);
      if (componentCountText == null) {
        break missingId;
      }

      id = R.id.tvComponentTitle;
      TextView componentTitleText = rootView.findViewById(id);
      if (componentTitleText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvHotAudio;
      TextView hotAudioText = rootView.findViewById(id);
      if (hotAudioText == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView messageCountText = rootView.findViewById(id);
      if (messageCountText == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView messageTitleText = rootView.findViewById(id);
      if (messageTitleText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView titleText1 = rootView.findViewById(id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many neighbouring
      // parameters share the type TextView or ImageView, so a swap still compiles but wires the
      // wrong view to a field. The cast also requires rootView to be a ConstraintLayout.
      return new WidgetDetailCustomDesktopAudioBinding((ConstraintLayout) rootView, audioLayout,
          componentInput, messageInput, audioCoverImage, audioPlayImage, audioRecordImage, iconImage,
          localAudioLayout, loadingBinding, componentLayout, avatarList, audioDurationText,
          audioTitleText, componentCountText, componentTitleText, hotAudioText, messageCountText,
          messageTitleText, nameText, titleText1, titleText2);
    }
    // This line is reached only through a break, and id holds the first missing id in lookup
    // order; for example, if both clAudio and tvTitle2 are missing, only clAudio is reported,
    // because the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
