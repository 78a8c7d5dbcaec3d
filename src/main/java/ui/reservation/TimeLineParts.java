/*
 * Maps an hour of the day to the matching part view of a timeline binding, so callers can walk
 * hours 0 to 23 in order without knowing which generated field holds which hour; the private
 * constructor keeps the class a holder for the static lookup.
 */
package ui.reservation;

import app.databinding.TimelineBinding;

import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

/**
 * The hour parts of layout_time_line by hour of the day, for the car lists' timelines (the helper
 * the minifier had moved to com.bumptech.glide.c_2). The binding's fields follow the alphabetical
 * order of the view ids, in which hour 10 comes before hour 2, so each hour is named here.
 */
public final class TimeLineParts {

    private TimeLineParts() {
    }

    /** The part for hour 0 to 23; null for any other index. */
    public static TimeLinePartsView partAt(TimelineBinding binding, int hour) {
        // The cases follow the hour, not the field: hour 10 returns stepThree and hour 2 returns
        // stepThirteen, so a step's name never tells its hour. Any hour outside 0 to 23, such as
        // 24 or -1, falls to default and gives null, which callers must check before using the
        // view.
        switch (hour) {
            case 0: return binding.stepOne;
            case 1: return binding.stepTwo;
            case 2: return binding.stepThirteen;
            case 3: return binding.stepEighteen;
            case 4: return binding.stepNineteen;
            case 5: return binding.stepTwenty;
            case 6: return binding.stepTwentyOne;
            case 7: return binding.stepTwentyTwo;
            case 8: return binding.stepTwentyThree;
            case 9: return binding.stepTwentyFour;
            case 10: return binding.stepThree;
            case 11: return binding.stepFour;
            case 12: return binding.stepFive;
            case 13: return binding.stepSix;
            case 14: return binding.stepSeven;
            case 15: return binding.stepEight;
            case 16: return binding.stepNine;
            case 17: return binding.stepTen;
            case 18: return binding.stepEleven;
            case 19: return binding.stepTwelve;
            case 20: return binding.stepFourteen;
            case 21: return binding.stepFifteen;
            case 22: return binding.stepSixteen;
            case 23: return binding.stepSeventeen;
            default: return null;
        }
    }
}
