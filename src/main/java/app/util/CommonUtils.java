/*
 * Gathers a mix of static helpers and small interface implementations in one class. The helpers
 * parse a serialized AES-EAX key into a built key object, write into hidden View members through
 * reflection, size AC-3 sync frames, hash file contents, and rank and name integer status codes.
 * Others read little-endian integers, check XmlPullParser events and store owners as view tags.
 * The reflective helpers keep their lookups in static fields, so every instance reuses the same
 * cached Method and Field. The overridden interface methods keep no state: they return fixed
 * values, act at once or ignore the call.
 */
package app.util;

import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AesEaxKeyBuilder;
import ads.AesEaxKeyMessage;
import ads.AesEaxKeyParameters;
import ads.AesEaxSerialization;
import ads.AesEaxVariant;
import ads.ByteSequence;
import ads.CryptoKey;
import ads.DefaultHandler;
import ads.ExecutorFactory;
import ads.KeyMaterial;
import ads.MediaInput;
import ads.Options;
import ads.ProtoParseException;
import ads.ProtoRegistry;
import ads.ProtoSerializedKey;
import ads.ResourceCloser;
import ads.SeekInfo;
import ads.SerializedKey;
import ads.StreamSeeker;
import ads.SwitchCallback;
import ads.SwitchFunction;
import ads.UnseekableSeekInfo;

import enums.PrefixTypes;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import names.PrefixTypeNames;
import resources.ReleasableResource;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.internal.Preconditions;
import shared.KeyParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Instances have no fields of their own, since every field below is static. INSTANCE,
 * SECOND_INSTANCE and any newly created object therefore behave the same and share the reflection
 * caches.
 */
public class CommonUtils implements com.bumptech.glide.manager.Lifecycle, StreamSeeker, KeyParser, ResourceCloser,
        ExecutorFactory {
    /**
     * Holds the result of the reflective setFrame lookup. It stays null when the method is not
     * found, and setFrame then does nothing on every call.
     */
    public static Method setFrameMethod;
    /**
     * Set after the first lookup attempt whether it succeeded or failed, so a missing method is
     * not searched for again on each call.
     */
    public static boolean setFrameLookupDone;
    /**
     * Holds the result of the reflective mViewFlags lookup; while it is null, setViewFlags leaves
     * the view untouched.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first field lookup whatever its outcome, so a failed lookup is not retried.
     */
    public static boolean viewFlagsLookupDone;
    public static SharedHandle sharedHandle;
    /**
     * The attribute arrays below are final references, but their elements can still be written by
     * any caller. An attribute's position is its index in its array, so reordering or inserting
     * entries shifts the index of every later attribute.
     */
    public static final int[] APP_BAR_LAYOUT_LAYOUT_ATTRS = {
            com.valtelor.photo.backgroundchanger.R.attr.layout_scrollEffect,
            com.valtelor.photo.backgroundchanger.R.attr.layout_scrollFlags,
            com.valtelor.photo.backgroundchanger.R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.backgroundColor,
            com.valtelor.photo.backgroundchanger.R.attr.badgeGravity,
            com.valtelor.photo.backgroundchanger.R.attr.badgeRadius,
            com.valtelor.photo.backgroundchanger.R.attr.badgeTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.badgeWidePadding,
            com.valtelor.photo.backgroundchanger.R.attr.badgeWithTextRadius,
            com.valtelor.photo.backgroundchanger.R.attr.horizontalOffset,
            com.valtelor.photo.backgroundchanger.R.attr.horizontalOffsetWithText,
            com.valtelor.photo.backgroundchanger.R.attr.maxCharacterCount,
            com.valtelor.photo.backgroundchanger.R.attr.number,
            com.valtelor.photo.backgroundchanger.R.attr.verticalOffset,
            com.valtelor.photo.backgroundchanger.R.attr.verticalOffsetWithText};
    public static final int[] BOTTOM_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundTint,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_draggable,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_expandedOffset,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_fitToContents,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_halfExpandedRatio,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_hideable,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_peekHeight,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_saveFlags,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_significantVelocityThreshold,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_skipCollapsed,
            com.valtelor.photo.backgroundchanger.R.attr.gestureInsetBottomIgnored,
            com.valtelor.photo.backgroundchanger.R.attr.marginLeftSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.marginRightSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.marginTopSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.paddingBottomSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.paddingLeftSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.paddingRightSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.paddingTopSystemWindowInsets,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay,
            com.valtelor.photo.backgroundchanger.R.attr.shouldRemoveExpandedCorners};
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight,
            com.valtelor.photo.backgroundchanger.R.attr.cardBackgroundColor,
            com.valtelor.photo.backgroundchanger.R.attr.cardCornerRadius,
            com.valtelor.photo.backgroundchanger.R.attr.cardElevation,
            com.valtelor.photo.backgroundchanger.R.attr.cardMaxElevation,
            com.valtelor.photo.backgroundchanger.R.attr.cardPreventCornerOverlap,
            com.valtelor.photo.backgroundchanger.R.attr.cardUseCompatPadding,
            com.valtelor.photo.backgroundchanger.R.attr.contentPadding,
            com.valtelor.photo.backgroundchanger.R.attr.contentPaddingBottom,
            com.valtelor.photo.backgroundchanger.R.attr.contentPaddingLeft,
            com.valtelor.photo.backgroundchanger.R.attr.contentPaddingRight,
            com.valtelor.photo.backgroundchanger.R.attr.contentPaddingTop};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIcon,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconVisible,
            com.valtelor.photo.backgroundchanger.R.attr.chipBackgroundColor,
            com.valtelor.photo.backgroundchanger.R.attr.chipCornerRadius,
            com.valtelor.photo.backgroundchanger.R.attr.chipEndPadding,
            com.valtelor.photo.backgroundchanger.R.attr.chipIcon,
            com.valtelor.photo.backgroundchanger.R.attr.chipIconEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.chipIconSize,
            com.valtelor.photo.backgroundchanger.R.attr.chipIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.chipIconVisible,
            com.valtelor.photo.backgroundchanger.R.attr.chipMinHeight,
            com.valtelor.photo.backgroundchanger.R.attr.chipMinTouchTargetSize,
            com.valtelor.photo.backgroundchanger.R.attr.chipStartPadding,
            com.valtelor.photo.backgroundchanger.R.attr.chipStrokeColor,
            com.valtelor.photo.backgroundchanger.R.attr.chipStrokeWidth,
            com.valtelor.photo.backgroundchanger.R.attr.chipSurfaceColor,
            com.valtelor.photo.backgroundchanger.R.attr.closeIcon,
            com.valtelor.photo.backgroundchanger.R.attr.closeIconEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.closeIconEndPadding,
            com.valtelor.photo.backgroundchanger.R.attr.closeIconSize,
            com.valtelor.photo.backgroundchanger.R.attr.closeIconStartPadding,
            com.valtelor.photo.backgroundchanger.R.attr.closeIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.closeIconVisible,
            com.valtelor.photo.backgroundchanger.R.attr.ensureMinTouchTargetSize,
            com.valtelor.photo.backgroundchanger.R.attr.hideMotionSpec,
            com.valtelor.photo.backgroundchanger.R.attr.iconEndPadding,
            com.valtelor.photo.backgroundchanger.R.attr.iconStartPadding,
            com.valtelor.photo.backgroundchanger.R.attr.rippleColor,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay,
            com.valtelor.photo.backgroundchanger.R.attr.showMotionSpec,
            com.valtelor.photo.backgroundchanger.R.attr.textEndPadding,
            com.valtelor.photo.backgroundchanger.R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_VIEW_ATTRS = {
            com.valtelor.photo.backgroundchanger.R.attr.clockFaceBackgroundColor,
            com.valtelor.photo.backgroundchanger.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_VIEW_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.clockHandColor,
            com.valtelor.photo.backgroundchanger.R.attr.materialCircleRadius,
            com.valtelor.photo.backgroundchanger.R.attr.selectorSize};
    public static final int[] EXTENDED_FAB_BEHAVIOR_ATTRS = {
            com.valtelor.photo.backgroundchanger.R.attr.behavior_autoHide,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_autoShrink};
    public static final int[] FAB_BEHAVIOR_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_LAYOUT_ATTRS = {android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.valtelor.photo.backgroundchanger.R.attr.foregroundInsidePadding};
    public static final int[] AUTO_COMPLETE_TEXT_VIEW_ATTRS = {android.R.attr.inputType,
            android.R.attr.popupElevation,
            com.valtelor.photo.backgroundchanger.R.attr.simpleItemLayout,
            com.valtelor.photo.backgroundchanger.R.attr.simpleItemSelectedColor,
            com.valtelor.photo.backgroundchanger.R.attr.simpleItemSelectedRippleColor,
            com.valtelor.photo.backgroundchanger.R.attr.simpleItems};
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundTint,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.cornerRadius,
            com.valtelor.photo.backgroundchanger.R.attr.elevation, com.valtelor.photo.backgroundchanger.R.attr.icon,
            com.valtelor.photo.backgroundchanger.R.attr.iconGravity,
            com.valtelor.photo.backgroundchanger.R.attr.iconPadding,
            com.valtelor.photo.backgroundchanger.R.attr.iconSize,
            com.valtelor.photo.backgroundchanger.R.attr.iconTint,
            com.valtelor.photo.backgroundchanger.R.attr.iconTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.rippleColor,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay,
            com.valtelor.photo.backgroundchanger.R.attr.strokeColor,
            com.valtelor.photo.backgroundchanger.R.attr.strokeWidth,
            com.valtelor.photo.backgroundchanger.R.attr.toggleCheckedStateOnClick};
    public static final int[] BUTTON_TOGGLE_GROUP_ATTRS = {android.R.attr.enabled,
            com.valtelor.photo.backgroundchanger.R.attr.checkedButton,
            com.valtelor.photo.backgroundchanger.R.attr.selectionRequired,
            com.valtelor.photo.backgroundchanger.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen,
            com.valtelor.photo.backgroundchanger.R.attr.dayInvalidStyle,
            com.valtelor.photo.backgroundchanger.R.attr.daySelectedStyle,
            com.valtelor.photo.backgroundchanger.R.attr.dayStyle,
            com.valtelor.photo.backgroundchanger.R.attr.dayTodayStyle,
            com.valtelor.photo.backgroundchanger.R.attr.nestedScrollable,
            com.valtelor.photo.backgroundchanger.R.attr.rangeFillColor,
            com.valtelor.photo.backgroundchanger.R.attr.yearSelectedStyle,
            com.valtelor.photo.backgroundchanger.R.attr.yearStyle,
            com.valtelor.photo.backgroundchanger.R.attr.yearTodayStyle};
    public static final int[] CALENDAR_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom, com.valtelor.photo.backgroundchanger.R.attr.itemFillColor,
            com.valtelor.photo.backgroundchanger.R.attr.itemShapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.itemShapeAppearanceOverlay,
            com.valtelor.photo.backgroundchanger.R.attr.itemStrokeColor,
            com.valtelor.photo.backgroundchanger.R.attr.itemStrokeWidth,
            com.valtelor.photo.backgroundchanger.R.attr.itemTextColor};
    public static final int[] MATERIAL_CARD_ATTRS = {android.R.attr.checkable,
            com.valtelor.photo.backgroundchanger.R.attr.cardForegroundColor,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIcon,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconGravity,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconMargin,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconSize,
            com.valtelor.photo.backgroundchanger.R.attr.checkedIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.rippleColor,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay,
            com.valtelor.photo.backgroundchanger.R.attr.state_dragged,
            com.valtelor.photo.backgroundchanger.R.attr.strokeColor,
            com.valtelor.photo.backgroundchanger.R.attr.strokeWidth};
    public static final int[] CHECK_BOX_ATTRS = {android.R.attr.button,
            com.valtelor.photo.backgroundchanger.R.attr.buttonCompat,
            com.valtelor.photo.backgroundchanger.R.attr.buttonIcon,
            com.valtelor.photo.backgroundchanger.R.attr.buttonIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.buttonIconTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.buttonTint,
            com.valtelor.photo.backgroundchanger.R.attr.centerIfNoTextEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.checkedState,
            com.valtelor.photo.backgroundchanger.R.attr.errorAccessibilityLabel,
            com.valtelor.photo.backgroundchanger.R.attr.errorShown,
            com.valtelor.photo.backgroundchanger.R.attr.useMaterialThemeColors};
    public static final int[] RADIO_BUTTON_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.buttonTint,
            com.valtelor.photo.backgroundchanger.R.attr.useMaterialThemeColors};
    public static final int[] SHAPE_APPEARANCE_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay};
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.valtelor.photo.backgroundchanger.R.attr.lineHeight};
    public static final int[] TEXT_VIEW_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.valtelor.photo.backgroundchanger.R.attr.lineHeight};
    public static final int[] TOOLBAR_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.logoAdjustViewBounds,
            com.valtelor.photo.backgroundchanger.R.attr.logoScaleType,
            com.valtelor.photo.backgroundchanger.R.attr.navigationIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.subtitleCentered,
            com.valtelor.photo.backgroundchanger.R.attr.titleCentered};
    public static final int[] RADIAL_VIEW_GROUP_ATTRS = {
            com.valtelor.photo.backgroundchanger.R.attr.materialCircleRadius};
    public static final int[] SCROLLING_VIEW_BEHAVIOR_ATTRS = {
            com.valtelor.photo.backgroundchanger.R.attr.behavior_overlapTop};
    public static final int[] SHAPE_CORNER_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.cornerFamily,
            com.valtelor.photo.backgroundchanger.R.attr.cornerFamilyBottomLeft,
            com.valtelor.photo.backgroundchanger.R.attr.cornerFamilyBottomRight,
            com.valtelor.photo.backgroundchanger.R.attr.cornerFamilyTopLeft,
            com.valtelor.photo.backgroundchanger.R.attr.cornerFamilyTopRight,
            com.valtelor.photo.backgroundchanger.R.attr.cornerSize,
            com.valtelor.photo.backgroundchanger.R.attr.cornerSizeBottomLeft,
            com.valtelor.photo.backgroundchanger.R.attr.cornerSizeBottomRight,
            com.valtelor.photo.backgroundchanger.R.attr.cornerSizeTopLeft,
            com.valtelor.photo.backgroundchanger.R.attr.cornerSizeTopRight};
    public static final int[] SIDE_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundTint,
            com.valtelor.photo.backgroundchanger.R.attr.behavior_draggable,
            com.valtelor.photo.backgroundchanger.R.attr.coplanarSiblingViewId,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay};
    public static final int[] SNACKBAR_LAYOUT_ATTRS = {android.R.attr.maxWidth,
            com.valtelor.photo.backgroundchanger.R.attr.actionTextColorAlpha,
            com.valtelor.photo.backgroundchanger.R.attr.animationMode,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundOverlayColorAlpha,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundTint,
            com.valtelor.photo.backgroundchanger.R.attr.backgroundTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.elevation,
            com.valtelor.photo.backgroundchanger.R.attr.maxActionInlineWidth,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay};
    public static final int[] TAB_LAYOUT_ATTRS = {com.valtelor.photo.backgroundchanger.R.attr.tabBackground,
            com.valtelor.photo.backgroundchanger.R.attr.tabContentStart,
            com.valtelor.photo.backgroundchanger.R.attr.tabGravity,
            com.valtelor.photo.backgroundchanger.R.attr.tabIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.tabIconTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicator,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicatorAnimationDuration,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicatorAnimationMode,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicatorColor,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicatorFullWidth,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicatorGravity,
            com.valtelor.photo.backgroundchanger.R.attr.tabIndicatorHeight,
            com.valtelor.photo.backgroundchanger.R.attr.tabInlineLabel,
            com.valtelor.photo.backgroundchanger.R.attr.tabMaxWidth,
            com.valtelor.photo.backgroundchanger.R.attr.tabMinWidth,
            com.valtelor.photo.backgroundchanger.R.attr.tabMode,
            com.valtelor.photo.backgroundchanger.R.attr.tabPadding,
            com.valtelor.photo.backgroundchanger.R.attr.tabPaddingBottom,
            com.valtelor.photo.backgroundchanger.R.attr.tabPaddingEnd,
            com.valtelor.photo.backgroundchanger.R.attr.tabPaddingStart,
            com.valtelor.photo.backgroundchanger.R.attr.tabPaddingTop,
            com.valtelor.photo.backgroundchanger.R.attr.tabRippleColor,
            com.valtelor.photo.backgroundchanger.R.attr.tabSelectedTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.tabSelectedTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.tabTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.tabTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.tabUnboundedRipple};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight,
            com.valtelor.photo.backgroundchanger.R.attr.fontFamily,
            com.valtelor.photo.backgroundchanger.R.attr.fontVariationSettings,
            com.valtelor.photo.backgroundchanger.R.attr.textAllCaps,
            com.valtelor.photo.backgroundchanger.R.attr.textLocale};
    public static final int[] TEXT_INPUT_EDIT_TEXT_ATTRS = {
            com.valtelor.photo.backgroundchanger.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.valtelor.photo.backgroundchanger.R.attr.boxBackgroundColor,
            com.valtelor.photo.backgroundchanger.R.attr.boxBackgroundMode,
            com.valtelor.photo.backgroundchanger.R.attr.boxCollapsedPaddingTop,
            com.valtelor.photo.backgroundchanger.R.attr.boxCornerRadiusBottomEnd,
            com.valtelor.photo.backgroundchanger.R.attr.boxCornerRadiusBottomStart,
            com.valtelor.photo.backgroundchanger.R.attr.boxCornerRadiusTopEnd,
            com.valtelor.photo.backgroundchanger.R.attr.boxCornerRadiusTopStart,
            com.valtelor.photo.backgroundchanger.R.attr.boxStrokeColor,
            com.valtelor.photo.backgroundchanger.R.attr.boxStrokeErrorColor,
            com.valtelor.photo.backgroundchanger.R.attr.boxStrokeWidth,
            com.valtelor.photo.backgroundchanger.R.attr.boxStrokeWidthFocused,
            com.valtelor.photo.backgroundchanger.R.attr.counterEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.counterMaxLength,
            com.valtelor.photo.backgroundchanger.R.attr.counterOverflowTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.counterOverflowTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.counterTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.counterTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.endIconCheckable,
            com.valtelor.photo.backgroundchanger.R.attr.endIconContentDescription,
            com.valtelor.photo.backgroundchanger.R.attr.endIconDrawable,
            com.valtelor.photo.backgroundchanger.R.attr.endIconMinSize,
            com.valtelor.photo.backgroundchanger.R.attr.endIconMode,
            com.valtelor.photo.backgroundchanger.R.attr.endIconScaleType,
            com.valtelor.photo.backgroundchanger.R.attr.endIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.endIconTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.errorAccessibilityLiveRegion,
            com.valtelor.photo.backgroundchanger.R.attr.errorContentDescription,
            com.valtelor.photo.backgroundchanger.R.attr.errorEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.errorIconDrawable,
            com.valtelor.photo.backgroundchanger.R.attr.errorIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.errorIconTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.errorTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.errorTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.expandedHintEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.helperText,
            com.valtelor.photo.backgroundchanger.R.attr.helperTextEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.helperTextTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.helperTextTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.hintAnimationEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.hintEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.hintTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.hintTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.passwordToggleContentDescription,
            com.valtelor.photo.backgroundchanger.R.attr.passwordToggleDrawable,
            com.valtelor.photo.backgroundchanger.R.attr.passwordToggleEnabled,
            com.valtelor.photo.backgroundchanger.R.attr.passwordToggleTint,
            com.valtelor.photo.backgroundchanger.R.attr.passwordToggleTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.placeholderText,
            com.valtelor.photo.backgroundchanger.R.attr.placeholderTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.placeholderTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.prefixText,
            com.valtelor.photo.backgroundchanger.R.attr.prefixTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.prefixTextColor,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.shapeAppearanceOverlay,
            com.valtelor.photo.backgroundchanger.R.attr.startIconCheckable,
            com.valtelor.photo.backgroundchanger.R.attr.startIconContentDescription,
            com.valtelor.photo.backgroundchanger.R.attr.startIconDrawable,
            com.valtelor.photo.backgroundchanger.R.attr.startIconMinSize,
            com.valtelor.photo.backgroundchanger.R.attr.startIconScaleType,
            com.valtelor.photo.backgroundchanger.R.attr.startIconTint,
            com.valtelor.photo.backgroundchanger.R.attr.startIconTintMode,
            com.valtelor.photo.backgroundchanger.R.attr.suffixText,
            com.valtelor.photo.backgroundchanger.R.attr.suffixTextAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.suffixTextColor};
    public static final int[] THEME_ENFORCEMENT_ATTRS = {android.R.attr.textAppearance,
            com.valtelor.photo.backgroundchanger.R.attr.enforceMaterialTheme,
            com.valtelor.photo.backgroundchanger.R.attr.enforceTextAppearance};
    /**
     * INSTANCE and SECOND_INSTANCE are two distinct objects, yet they act identically because all
     * state is static.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();
    public static final SwitchCallback DEFAULT_CALLBACK = new SwitchCallback(2);
    public static final SwitchFunction DEFAULT_FUNCTION = new SwitchFunction(1);
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();
    public static final CommonUtils SECOND_INSTANCE = new CommonUtils();
    public static final int[] BLOCKS_PER_SYNC_FRAME = {1, 2, 3, 6};
    /**
     * Indexed by sampleRateCode in getSyncFrameSize, which accepts only codes 0 to 2, matching
     * these three entries.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] REDUCED_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Indexed by frameSizeCode >> 1 and used for the 48000 and 32000 rates. With 19 entries, half
     * codes of 19 or more are rejected before indexing.
     */
    public static final int[] BITRATES_BY_HALF_FRAME_SIZE_CODE = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192,
            224, 256, 320, 384, 448, 512, 576, 640};
    /**
     * Word counts for 44100 Hz, using the same 19-entry indexing. getSyncFrameSize adds the low
     * bit of frameSizeCode and doubles the sum.
     */
    public static final int[] SYNC_FRAME_WORDS_44_1 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487,
            557, 696, 835, 975, 1114, 1253, 1393};

    public CommonUtils() {}

    /**
     * Turns a ProtoSerializedKey holding an AES-EAX key message into a built key. It checks the
     * type URL, version, key size, IV size and output prefix type in that order, and the first
     * failed check ends the call with an exception. The argument must be a ProtoSerializedKey, or
     * the casts throw ClassCastException.
     */
    @Override
    public CryptoKey parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        ByteSequence typeUrlBytes = AesEaxSerialization.TYPE_URL_BYTES;
        // The type URL must match this string exactly. A mismatch throws IllegalArgumentException,
        // not GeneralSecurityException, so callers that catch only the latter will not stop it.
        if (!((ProtoSerializedKey) serializedKey).typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
            if (false) {
                throw (ProtoParseException) null;
            }
            // Malformed value bytes raise ProtoParseException, which the catch below rethrows as
            // GeneralSecurityException with a fixed message and no cause attached.
            AesEaxKeyMessage keyMessage = AesEaxKeyMessage.parseFrom(((ProtoSerializedKey) serializedKey).value,
                    ProtoRegistry.EMPTY);
            // Only version 0 passes, and any other version is rejected before the key bytes are
            // looked at.
            if (keyMessage.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The key length in bytes must be 16, 24 or 32. For example, a 20-byte key fails here
            // with InvalidAlgorithmParameterException, which is a subclass of
            // GeneralSecurityException.
            int keySize = keyMessage.getKeyValue().size();
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                String message = String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize));
                throw new InvalidAlgorithmParameterException(message);
            }
            Integer keySizeValue = keySize;
            // The IV size comes from the message's params, not from the key bytes. Only 12 and 16
            // get through, so an IV size of 8 throws.
            int ivSize = keyMessage.getParams().getIvSize();
            if (ivSize != 12 && ivSize != 16) {
                String message = String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                        Integer.valueOf(ivSize));
                throw new GeneralSecurityException(message);
            }
            Integer ivSizeValue = ivSize;
            Integer tagSize = 16;
            // Maps the prefix type through PrefixTypes.number: 1 gives TINK, 2 and 4 both give
            // CRUNCHY, and 3 gives NO_PREFIX. Any other number throws, with the name from
            // PrefixTypeNames in the message.
            int outputPrefixType = ((ProtoSerializedKey) serializedKey).outputPrefixType;
            int prefixNumber = PrefixTypes.number(outputPrefixType);
            AesEaxVariant variant;
            if (prefixNumber != 1) {
                if (prefixNumber != 2) {
                    if (prefixNumber == 3) {
                        variant = AesEaxVariant.NO_PREFIX;
                    } else {
                        if (prefixNumber != 4) {
                            String message = "Unable to parse OutputPrefixType: "
                                    + PrefixTypeNames.nameOf(outputPrefixType);
                            throw new GeneralSecurityException(message);
                        }
                        variant = AesEaxVariant.CRUNCHY;
                    }
                } else {
                    variant = AesEaxVariant.CRUNCHY;
                }
            } else {
                variant = AesEaxVariant.TINK;
            }
            if (keySizeValue == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            if (ivSizeValue == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            if (tagSize == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            int keySizeInt = keySizeValue;
            int ivSizeInt = ivSizeValue;
            tagSize.intValue();
            // The parameters hold key size, IV size and variant. The builder then receives those
            // parameters, the key bytes and the serialized key's idRequirement, and build()
            // produces the returned key.
            AesEaxKeyParameters parameters = new AesEaxKeyParameters(keySizeInt, ivSizeInt, variant);
            AesEaxKeyBuilder builder = new AesEaxKeyBuilder();
            builder.parameters = parameters;
            builder.keyBytes = KeyMaterial.copyOf(keyMessage.getKeyValue().toByteArray());
            builder.idRequirement = ((ProtoSerializedKey) serializedKey).idRequirement;
            return builder.build();
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    /**
     * Calls View's non-public setFrame(int, int, int, int) through reflection with the four edges.
     * The first call performs the lookup and records it in the static cache, and every later call
     * reuses the cached Method.
     */
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameLookupDone) {
            try {
                Class<View> viewClass = View.class;
                Class[] parameterTypes = new Class[4];
                Class<Integer> intClass = int.class;
                parameterTypes[0] = intClass;
                parameterTypes[1] = intClass;
                parameterTypes[2] = intClass;
                parameterTypes[3] = intClass;
                (setFrameMethod = viewClass.getDeclaredMethod("setFrame", parameterTypes)).setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            // Marked done even after NoSuchMethodException, so from then on every call returns
            // without doing anything.
            setFrameLookupDone = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {} catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public CommonUtils(Options options) {}

    /**
     * Event type 2 is XmlPullParser.START_TAG. The tag name is compared exactly, case included,
     * and its namespace is not checked.
     */
    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 2 && parser.getName().equals(name);
    }

    // Returns the AC-3 sync frame size in bytes, or -1 for invalid codes.
    public static int getSyncFrameSize(int sampleRateCode, int frameSizeCode) {
        // Worked examples: codes (0, 4) give half code 2, bitrate 48 and 48 × 4 = 192. Codes (2,
        // 4) give 48 × 6 = 288. Codes (1, 5) give 104 + 1 = 105 words, doubled to 210. A
        // sampleRateCode of 3 or more, or a negative frameSizeCode, goes straight to -1.
        if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0) {
            int halfFrameSizeCode = frameSizeCode >> 1;
            // A frameSizeCode of 38 or more gives a half code past the tables' 19 entries, so -1
            // is returned instead of indexing out of bounds.
            if (halfFrameSizeCode < 19) {
                int sampleRate = SAMPLE_RATES[sampleRateCode];
                if (sampleRate == 44100) {
                    // Only at 44100 Hz does the low bit of frameSizeCode matter, adding one word.
                    // At the other two rates, codes 4 and 5 give the same size.
                    int words = SYNC_FRAME_WORDS_44_1[halfFrameSizeCode] + (frameSizeCode & 1);
                    return words + words;
                }
                int bitrate = BITRATES_BY_HALF_FRAME_SIZE_CODE[halfFrameSizeCode];
                if (sampleRate == 32000) {
                    return bitrate * 6;
                }
                return bitrate * 4;
            }
        }
        return -1;
    }

    // Hashes the contents of all files and returns the digest as URL-safe Base64.
    public static String hashFiles(List list) throws IOException, NoSuchAlgorithmException {
        // All files feed one digest, in list order, with nothing written between files. So [a, b]
        // and [b, a] can differ, while one file containing "ab" matches two files containing "a"
        // and "b". An empty list returns the digest of no input, and a non-File element throws
        // ClassCastException in the loop.
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        // One 8192-byte buffer is reused for every file and every read.
        byte[] buffer = new byte[8192];
        for (File file : (List<File>) list) {
            InputStream stream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = stream.read(buffer);
                    // Only the bytes filled by this read are added. After a short read, the rest
                    // of the buffer still holds older data and must not be hashed.
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable e) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(e, closeError);
                }
                throw e;
            }
            // On the normal path the stream is closed once read() has returned -1.
            stream.close();
        }
        return Base64.encodeToString(digest.digest(), 11);
    }

    /**
     * Ranking, with names from statusName: 5 beats every other code, 6 beats all but 5, and 4
     * beats all but 5 and 6. Code 3 beats only 1, 2, 7 and 8, and 2 beats only 1 and 8. Equal
     * codes return false, and 1, 7, 8 or any other code as status always return false. Examples:
     * (4, 3) is true, (3, 4) false, (3, 7) true, and both (2, 7) and (7, 2) false.
     */
    public static boolean takesPrecedence(int status, int otherStatus) {
        if (status == 5) {
            if (otherStatus != 5) {
                return true;
            }
            status = 5;
        }
        if (status == 6 && otherStatus != 6 && otherStatus != 5) {
            return true;
        }
        // 4 (CCT_NOT_SUPPORTED) wins against everything except 5, 6 and itself.
        if (status == 4 && otherStatus != 4 && otherStatus != 5 && otherStatus != 6) {
            return true;
        }
        if (status == 3 && (otherStatus == 2 || otherStatus == 7 || otherStatus == 1 || otherStatus == 8)) {
            return true;
        }
        return status == 2 && (otherStatus == 1 || otherStatus == 8);
    }

    /**
     * Example: bytes 01 02 03 04 at offset give low 0x0201 and high 0x0403, combined into
     * 0x04030201. The array must reach offset + 3, or ArrayIndexOutOfBoundsException is thrown.
     */
    public static long readUnsignedIntLe(byte[] bytes, int offset) {
        int low = readUnsignedShortLe(bytes, offset);
        // The shift is done in int, so a high half of 0x8000 or more makes the value negative, and
        // widening to long would sign-extend it. The mask keeps only the low 32 bits, so bytes 00
        // 00 00 80 return 2147483648 rather than a negative number.
        return (readUnsignedShortLe(bytes, offset + 2) << 16 | low) & 0xffffffffL;
    }

    /**
     * True exactly for the three codes that takesPrecedence ranks highest: 5 (CCT_READY_TO_OPEN),
     * 6 (ACTIVITY_NOT_FOUND) and 4 (CCT_NOT_SUPPORTED).
     */
    public static boolean isFinalStatus(int status) {
        return status == 5 || status == 6 || status == 4;
    }

    /**
     * Java bytes are signed, so & 0xff undoes sign extension before combining. Example: bytes FF
     * 01 give 0x01FF = 511, not a negative value.
     */
    public static int readUnsignedShortLe(byte[] bytes, int offset) {
        int low = bytes[offset] & 0xff;
        return (bytes[offset + 1] & 0xff) << 8 | low;
    }

    /**
     * True for 2 (CONTEXT_NOT_AN_ACTIVITY), 7 (EMPTY_URL) and 3 (CONTEXT_NULL), following the
     * names in statusName.
     */
    public static boolean isSetupError(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    /**
     * Returns normally when condition holds. Otherwise it throws IllegalArgumentException carrying
     * the message unchanged.
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns the same reference so the check can wrap an expression in place. A null value throws
     * NullPointerException with a fixed message.
     */
    public static Object checkNotNull(Object value) {
        Objects.requireNonNull(value, "Argument must not be null");
        return value;
    }

    /**
     * Math.hypot avoids overflow and underflow in the intermediate squares. For example, (0, 0) to
     * (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Maps a primitive class to its wrapper, void included; non-primitive classes come back
     * unchanged. type must be a ClassBasedDeclarationContainer or the cast throws ClassCastException.
     */
    public static final Class toBoxedClass(KClass type) {
        // A null type throws here, before the cast is attempted.
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class javaClass = ((ClassBasedDeclarationContainer) type).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        // Switches on the primitive's name. Each of the nine primitive names, void included, has a
        // case, so the default branch never changes javaClass.
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    /**
     * Returns f at f3 = 0 and exactly f2 at f3 = 1, because the first term becomes 0. lerp(10, 20,
     * 0.25) gives 12.5. f3 is not clamped, so lerp(10, 20, 2) gives 30.
     */
    public static float lerp(float f, float f2, float f3) {
        return (1.0f - f3) * f + (f2 * f3);
    }

    /**
     * Stores the owner as a tag on this view under a fixed resource id. A later getTag with the
     * same id returns it, and a second call replaces the earlier owner. Both arguments are checked
     * for null first.
     */
    public static final void setOnBackPressedDispatcherOwner(View view,
            androidx.activity.OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(com.valtelor.photo.backgroundchanger.R.id.view_tree_on_back_pressed_dispatcher_owner,
                onBackPressedDispatcherOwner);
    }

    /**
     * Uses the same tag scheme with a different id. Only view is null-checked, so a null
     * registryOwner is stored as the tag.
     */
    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner registryOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(com.valtelor.photo.backgroundchanger.R.id.view_tree_saved_state_registry_owner, registryOwner);
    }

    /**
     * Every unlisted code, 1 included, returns WRONG_EXP_SETUP, so that name does not pin down a
     * single code.
     */
    public static String statusName(int status) {
        switch (status) {
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }

    /**
     * Scans attributes by index, and the first exact, case-sensitive name match supplies the
     * value. With duplicate names, later ones are never seen. Returns null when nothing matches,
     * and attribute namespaces are ignored.
     */
    public static String getAttributeValue(XmlPullParser parser, String name) {
        int attributeCount = parser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG; the name check is the same as in isStartTag.
     */
    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == 3 && parser.getName().equals(name);
    }

    /**
     * Returns -1 for any input without reading from it.
     */
    @Override
    public long getDurationUs(MediaInput input) {
        return -1L;
    }

    /**
     * Each call builds a new UnseekableSeekInfo from a fixed first argument and position 0, and
     * nothing is cached.
     */
    @Override
    public SeekInfo createUnsetPosition() {
        return new UnseekableSeekInfo(-9223372036854775807L, 0L);
    }

    /**
     * Each call creates a new single-thread executor whose threads come from
     * WorkerThreadFactory.INSTANCE. Tasks run one at a time in submission order. The caller owns
     * the service and must shut it down, since nothing here keeps a reference to it.
     */
    @Override
    public Object createExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(WorkerThreadFactory.INSTANCE);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    /**
     * Seeks are accepted and ignored, because there is no position state to reset.
     */
    @Override
    public void onSeek(long position) {}

    /**
     * Only ReleasableResource objects are accepted. Any other type throws ClassCastException, and
     * a null resource throws NullPointerException when release is called.
     */
    @Override
    public void closeResource(Object resource) {
        ((ReleasableResource) resource).release();
    }

    /**
     * The listener is started at once and is not stored. This lifecycle therefore always acts as
     * started, and no onStop or onDestroy ever comes from it.
     */
    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        listener.onStart();
    }

    /**
     * There is nothing to remove, since addListener keeps no reference.
     */
    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {}

    // Replaces the visibility bits (mask 0xC) of the view's flags.
    public void setViewFlags(View view, int visibility) {
        // The lookup of View's mViewFlags field runs on the first call and is marked done even
        // when the field is missing. The failure log does not include the exception.
        if (!viewFlagsLookupDone) {
            try {
                (CommonUtils.viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsLookupDone = true;
        }
        Field field = CommonUtils.viewFlagsField;
        if (field != null) {
            try {
                // Example: flags 0x4010 with visibility 0x8 give (0x4010 & ~0xC) | 0x8 = 0x4018.
                // Only flags are masked, so any visibility bits outside 0xC are ORed in as well.
                // An IllegalAccessException leaves the flags unchanged.
                int flags = field.getInt(view);
                CommonUtils.viewFlagsField.setInt(view, visibility | flags & ~0xc);
            } catch (IllegalAccessException e) {}
        }
    }
}
