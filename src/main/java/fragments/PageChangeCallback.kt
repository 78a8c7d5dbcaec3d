package fragments

import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabBinding
import com.ixvano.android.dcarshare.ui.fragment.LectureDialogFragment

/**
 * Keeps the lecture dialog's title and buttons in step with the page shown.
 */
class PageChangeCallback(
    private val fragment: LectureDialogFragment,
    private val binding: TabBinding,
    private val pageNames: List<String?>,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        binding.titleView.text = pageNames[position]
        fragment.updateButtons(binding, position)
    }
}
