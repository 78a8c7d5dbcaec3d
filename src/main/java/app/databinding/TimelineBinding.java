/*
 * Abstract binding for a timeline layout. It holds a title TextView, three divider views and 24
 * TimeLinePartsView fields named stepOne to stepTwentyFour, all set once in the constructor. The 0
 * passed to ViewDataBinding declares no observed local fields, so no field change dirties it. No
 * inflate() helper is declared, so this class by itself gives no way to create an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

public abstract class TimelineBinding extends ViewDataBinding {

    /**
     * Public final fields: callers read the views directly, and the references cannot change after
     * construction.
     */
    public final TextView titleView;
    /**
     * Three plain View dividers; the subclass fills them from slots 4, 2 and 6.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    /**
     * The 24 step fields are filled by argument position; which layout view each one holds depends
     * on the order of the subclass's constructor call, not on the step number.
     */
    public final TimeLinePartsView stepOne;
    public final TimeLinePartsView stepTwo;
    public final TimeLinePartsView stepThree;
    public final TimeLinePartsView stepFour;
    public final TimeLinePartsView stepFive;
    public final TimeLinePartsView stepSix;
    public final TimeLinePartsView stepSeven;
    public final TimeLinePartsView stepEight;
    public final TimeLinePartsView stepNine;
    public final TimeLinePartsView stepTen;
    public final TimeLinePartsView stepEleven;
    public final TimeLinePartsView stepTwelve;
    public final TimeLinePartsView stepThirteen;
    public final TimeLinePartsView stepFourteen;
    public final TimeLinePartsView stepFifteen;
    public final TimeLinePartsView stepSixteen;
    public final TimeLinePartsView stepSeventeen;
    public final TimeLinePartsView stepEighteen;
    public final TimeLinePartsView stepNineteen;
    public final TimeLinePartsView stepTwenty;
    public final TimeLinePartsView stepTwentyOne;
    public final TimeLinePartsView stepTwentyTwo;
    public final TimeLinePartsView stepTwentyThree;
    public final TimeLinePartsView stepTwentyFour;

    /**
     * Arguments go into the fields of the same name in declaration order; nothing is checked, so a
     * null view stays null in its field.
     */
    public TimelineBinding(DataBindingComponent bindingBase, View root, TextView titleView, View dividerTop, View dividerMiddle, View dividerBottom, TimeLinePartsView stepOne, TimeLinePartsView stepTwo, TimeLinePartsView stepThree, TimeLinePartsView stepFour, TimeLinePartsView stepFive, TimeLinePartsView stepSix, TimeLinePartsView stepSeven, TimeLinePartsView stepEight, TimeLinePartsView stepNine, TimeLinePartsView stepTen, TimeLinePartsView stepEleven, TimeLinePartsView stepTwelve, TimeLinePartsView stepThirteen, TimeLinePartsView stepFourteen, TimeLinePartsView stepFifteen, TimeLinePartsView stepSixteen, TimeLinePartsView stepSeventeen, TimeLinePartsView stepEighteen, TimeLinePartsView stepNineteen, TimeLinePartsView stepTwenty, TimeLinePartsView stepTwentyOne, TimeLinePartsView stepTwentyTwo, TimeLinePartsView stepTwentyThree, TimeLinePartsView stepTwentyFour) {
        super(bindingBase, root, 0);
        this.titleView = titleView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.stepFour = stepFour;
        this.stepFive = stepFive;
        this.stepSix = stepSix;
        this.stepSeven = stepSeven;
        this.stepEight = stepEight;
        this.stepNine = stepNine;
        this.stepTen = stepTen;
        this.stepEleven = stepEleven;
        this.stepTwelve = stepTwelve;
        this.stepThirteen = stepThirteen;
        this.stepFourteen = stepFourteen;
        this.stepFifteen = stepFifteen;
        this.stepSixteen = stepSixteen;
        this.stepSeventeen = stepSeventeen;
        this.stepEighteen = stepEighteen;
        this.stepNineteen = stepNineteen;
        this.stepTwenty = stepTwenty;
        this.stepTwentyOne = stepTwentyOne;
        this.stepTwentyTwo = stepTwentyTwo;
        this.stepTwentyThree = stepTwentyThree;
        this.stepTwentyFour = stepTwentyFour;
    }

}
