/*
 * Shows a paged lecture dialog built from the lecture in the navigation args: a pager of page
 * images, back and next arrows, start, next and close buttons, a title and a tab indicator.
 * onCreateDialog inflates the binding, sets lastPageIndex, wires every click listener and hands
 * the fragment, binding and page titles to the page-change listener. updateButtons picks which
 * controls are visible for a position, setPage jumps to a clamped page, and sendCloseEvent logs
 * the close, navigates back and may notify the activity-scoped view model. binding and
 * lastPageIndex are set only in onCreateDialog, so the other methods rely on it having run first.
 */
package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.ImageListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvano.android.dcarshare.common.WebViewIF
import app.databinding.TabBinding
import app.ui.handlers.BackPressFragment
import fragments.LectureDialogFragmentArgs
import app.ui.handlers.LectureDialogLambda
import app.ui.handlers.LectureDialogPageListener
import java.util.Locale
import app.navigation.FragmentNavigator
import app.quanorex.viewmodel.UrlRouterViewModel
import app.skb.AnalyticsLogger
import app.skb.ServiceUrls
import com.ixvano.android.dcarshare.ui.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LectureDialogFragment : BackPressFragment() {

    /**
     * args.lecture supplies the pages (title, image, url), the analytics prefix and suffix, the id
     * and the fromNative flag used below.
     */
    val args: LectureDialogFragmentArgs by navArgs()

    private val webViewModel: UrlRouterViewModel by activityViewModel()

    private val lectureConfig: ServiceUrls by inject()

    val analyticsTracker: AnalyticsLogger by inject()

    /**
     * setPage and onItemClick read this, so calling them before onCreateDialog throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabBinding

    /**
     * Index of the final page, pages.size - 1; with a single page it is 0, so page 0 counts as
     * both first and last.
     */
    @JvmField
    var lastPageIndex: Int = 0

    /** レイアウト */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = TabBinding.inflate(layoutInflater).apply tabBinding@{
            //戻る押下時
            imageView.setOnClickListener {
                callPreviousPage(this)
            }
            //進む押下時
            imageTwo.setOnClickListener {
                callNextPage(this)
            }
            //使い始める押下時
            buttonOne.setOnClickListener {
                LectureDialogLambda(this@LectureDialogFragment, 0).invoke()
            }
            //次へ進む押下時
            buttonThree.setOnClickListener {
                callNextPage(this)
            }
            //閉じる押下時
            buttonTwo.setOnClickListener {
                LectureDialogLambda(this@LectureDialogFragment, 1).invoke()
            }
            //Viewの設定
            val baseUrl = lectureConfig.baseUrl.trimEnd('/')
            val pageNames = args.lecture.pages.map { it.title }
            //最後に表示するページを取得する
            lastPageIndex = args.lecture.pages.size - 1
            // first() throws NoSuchElementException when the lecture has no pages.
            titleView.text = pageNames.first()
            //ViewPagerの設定
            viewPager.apply {
                //オーバースクロール効果を無効にする
                (getChildAt(0) as? RecyclerView)?.apply {
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
                adapter = ImageListAdapter(::onItemClick).apply {
                    // Items keep the order of pages, so the position passed to onItemClick indexes
                    // args.lecture.pages directly.
                    items = args.lecture.pages.map { it -> baseUrl + it.image }
                }
                registerOnPageChangeCallback(
                    LectureDialogPageListener(this@LectureDialogFragment, this@tabBinding, ArrayList(pageNames))
                )
            }
            //タブの設定
            val tabLayout = tabLayout
            // lastPageIndex > 1 means at least three pages; with two pages (lastPageIndex 1) the
            // tabs are hidden.
            if (lastPageIndex > 1) {
                //３ページ以上あるときのみタブを表示する
                val tabMediator = TabLayoutMediator(
                    tabLayout,
                    viewPager
                ) { _, _ -> }
                tabMediator.attach()
            } else {
                // INVISIBLE rather than GONE keeps the tab row's space in the layout.
                tabLayout.visibility = View.INVISIBLE
            }
            // Sets the controls for page 0 before the dialog is first shown.
            updateButtons(this, 0)
        }

        // Back press and outside taps cannot dismiss the dialog, so it closes only through its own
        // buttons.
        isCancelable = false

        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
            // -2 is WRAP_CONTENT for both width and height.
            window?.setLayout(-2,-2)
        }

    }

    /**
     *  次ページを表示する
     *  @param binding: binding
     */
    private fun callNextPage(binding: TabBinding) {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    /**
     *  ２ページ目以降戻る場合に表示する
     *  @param binding: binding
     */
    private fun callPreviousPage(binding: TabBinding) {
        // updateButtons hides the back arrow on page 0, so this tap normally starts from page 1 or
        // later.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
    }

    /**
     * Tapping an image opens its page's URL in MainActivity, after logging the link with the
     * pager's current page number; a page without a URL does nothing.
     */
    private fun onItemClick(position: Int) {
        val url = args.lecture.pages[position].url ?: return
        // Locale.JAPAN keeps the number formatting fixed whatever the device locale is. The label
        // uses the pager's current item plus one, e.g. "A-1-リンク_x".
        val label = String.format(
            Locale.JAPAN,
            "%s-%d-リンク%s",
            args.lecture.analytics,
            binding.viewPager.currentItem + 1,
            args.lecture.analyticsSuffix
        )
        AnalyticsLogger.logClickLink(analyticsTracker, label)
        // Only a MainActivity host opens the URL.
        (activity as? MainActivity)?.navigateToUrl(url)
    }

    fun updateButtons(binding: TabBinding, position: Int){
        //最終ページであればtrue、そうではない場合にはfalseとする
        val isLastPage = position == lastPageIndex
        //戻る
        binding.imageView.visibility = if (position != 0) View.VISIBLE else View.GONE
        //進む(最終ページであれば非表示)
        binding.imageTwo.visibility = if (!isLastPage) View.VISIBLE else View.GONE
        //使い始める
        binding.buttonOne.visibility = if (!isLastPage) View.VISIBLE else View.GONE
        //次へ
        binding.buttonThree.visibility = if (!isLastPage) View.VISIBLE else View.GONE
        //閉じる
        binding.buttonTwo.visibility = if (!isLastPage) View.GONE else View.VISIBLE
    }

    fun sendCloseEvent() {
        val closeLogLabel = String.format(
            Locale.JAPAN,
            "%s-閉じる%s",
            args.lecture.analytics,
            args.lecture.analyticsSuffix
        )
        AnalyticsLogger.logClickOther(analyticsTracker, closeLogLabel)
        FragmentNavigator.navigateBack(this)
        // Only lectures not opened natively report their close back through modalEvent, keyed by
        // the lecture id.
        if (!args.lecture.fromNative) {
            webViewModel.modalEvent.value = WebViewIF.ShowLectureModal.notification(args.lecture.id)
        }
    }

    fun setPage(page: Int) {
        // Clamps to 0..lastPageIndex, e.g. with lastPageIndex 4, page 7 becomes 4 and -1 becomes
        // 0.
        val pageIndex = if (page < 0) {
            0
        } else if (page > lastPageIndex) {
            lastPageIndex
        } else {
            page
        }
        binding.viewPager.setCurrentItem(pageIndex)
    }

    // ダイアログのテーマ
    override fun getTheme(): Int = 2131952481


}
