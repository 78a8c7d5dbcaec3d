/*
 * Stateless binding helpers that push reservation data into small view bindings. Two of them
 * switch which view of a pair is shown depending on whether the status equals the in-use code. Two
 * fill text and image views, substituting defaults for null input, and one underlines a title.
 */
package app.banner;

import app.databinding.GroupedTextsBindingBase;
import app.databinding.SingleTextBinding;
import app.databinding.TripleButtonBinding;
import app.databinding.TwoIconOneTextBinding;
import app.databinding.TwoTextBinding;

import app.core.Logger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.ixvano.android.dcarshare.common.ReservationStatusCode;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindings {
    /**
     * When in use, the second button is shown and the first is set INVISIBLE, keeping its space;
     * any other status does the reverse. The enabled flag always applies to the second button,
     * whichever one is shown.
     */
    public static final void applyStatusVisibility(TripleButtonBinding tripleButtonBinding, String str, boolean enabled) {
        Intrinsics.checkNotNullParameter(tripleButtonBinding, "<this>");
        Intrinsics.checkNotNullParameter(str, "status");
        "status=".concat(str);
        Object[] objArr = new Object[0];
        Logger.debug(objArr);
        boolean isEqual = str.equals(ReservationStatusCode.InUse.INSTANCE.getRawValue());
        View primaryView = tripleButtonBinding.firstButton;
        View secondaryView = tripleButtonBinding.secondButton;
        View view = isEqual ? secondaryView : primaryView;
        View hiddenView = isEqual ? primaryView : secondaryView;
        view.setVisibility(0);
        hiddenView.setVisibility(4);
        secondaryView.setEnabled(enabled);
    }

    /**
     * Same status switch as above, but the hidden text is set to GONE, so it gives up its layout
     * space.
     */
    public static final void applyStatusHiding(TwoTextBinding twoTextBinding, String str) {
        Intrinsics.checkNotNullParameter(twoTextBinding, "<this>");
        Intrinsics.checkNotNullParameter(str, "status");
        "status=".concat(str);
        Object[] objArr = new Object[0];
        Logger.debug(objArr);
        boolean isEqual = str.equals(ReservationStatusCode.InUse.INSTANCE.getRawValue());
        View view = isEqual ? twoTextBinding.textB : twoTextBinding.textA;
        View view2 = isEqual ? twoTextBinding.textA : twoTextBinding.textB;
        view.setVisibility(0);
        view2.setVisibility(8);
    }

    public static final void bindCarInfo(GroupedTextsBindingBase groupedTextsBindingBase, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(groupedTextsBindingBase, "<this>");
        Object[] objArr = new Object[0];
        Logger.debug(objArr);
        TextView mainText = groupedTextsBindingBase.titleView;
        // A null or empty str clears the title; otherwise str is inserted into a formatted string
        // resource.
        if (str == null || str.length() == 0)
            mainText.setText("");
        else
            mainText.setText(groupedTextsBindingBase.getRoot().getContext().getString(2131886224, str));
        String summaryText = (str2 == null) ? "" : str2;
        groupedTextsBindingBase.summaryView.setText(summaryText);
        Group group = groupedTextsBindingBase.infoGroup;
        // The detail text and its group appear only when str3 is non-null; an empty string still
        // shows the group.
        if (str3 != null) {
            groupedTextsBindingBase.detailView.setText(str3);
            group.setVisibility(0);
        } else {
            group.setVisibility(8);
        }
    }

    public static final void bindImages(TwoIconOneTextBinding twoIconOneTextBinding, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(twoIconOneTextBinding, "<this>");
        Object[] objArr = new Object[0];
        Logger.debug(objArr);
        // With a null URL, the left icon keeps whatever image it already had.
        if (str != null) {
            ImageView view = twoIconOneTextBinding.leftIcon;
            Intrinsics.checkNotNullExpressionValue(view, "businessImage");
            // The same drawable serves as both the loading placeholder and the error image.
            Glide.with(view).load(str).placeholder(2131165538).error(2131165538).into(view);
        }
        ImageView defView = twoIconOneTextBinding.rightIcon;
        Unit unit;
        if (str2 != null) {
            Intrinsics.checkNotNullExpressionValue(defView, "carImage");
            Glide.with(defView).load(str2).placeholder(2131165538).error(2131165538).into(defView);
            // unit records whether a load was started; null means the static drawable below is
            // used as a fallback.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null)
            defView.setImageResource(2131165538);
        // A null label becomes empty text, which clears any previous value.
        String labelText = (str3 == null) ? "" : str3;
        twoIconOneTextBinding.label.setText(labelText);
    }

    public static void bindUnderlinedText(SingleTextBinding singleTextBinding, String str) {
        Intrinsics.checkNotNullParameter(singleTextBinding, "<this>");
        TextView textView = singleTextBinding.titleText;
        textView.setText(str);
        // OR-ing in 8, which is Paint.UNDERLINE_TEXT_FLAG, adds underlining while keeping the
        // other paint flags.
        textView.setPaintFlags(textView.getPaintFlags() | 8);
    }

}
