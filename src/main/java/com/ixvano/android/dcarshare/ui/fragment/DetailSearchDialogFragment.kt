/*
 * Lets the user edit detailed search conditions in a dialog without touching the shared conditions
 * until they search. onCreateView deep-copies the view model's detailSearch into tmpDetailSearch
 * through a Moshi JSON round trip. It then fills the radios, headers and three grid lists from
 * that copy. Two radios choose car share or rental: setQuanoRexChecked keeps the two flags
 * opposite, and updateGroupVisibility hides every car share section when rental is chosen.
 * updateSearchButton is run again after each change that can affect whether a search is allowed.
 */
package com.ixvano.android.dcarshare.ui.fragment

import ui.reservation.BusinessOperatorAdapter
import ui.reservation.CapacityAdapter
import ui.reservation.EasySearchAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvano.android.dcarshare.api.response.DetailSearchLayout
import app.databinding.DetailSearchBinding
import org.koin.android.ext.android.inject
import app.ui.handlers.BaseScreenFragment
import app.ui.handlers.DetailSearchClickListener
import app.ui.handlers.DetailSearchLambda
import ui.DetailSearchDialogFragmentArgs
import ui.GridItemDecoration
import util.setOnSingleClickListener
import app.skb.AnalyticsLogger
import app.skb.DetailSearchViewModel

class DetailSearchDialogFragment : BaseScreenFragment() {

    override val screenName: String = "詳細検索"

    /** The search conditions, shared with the screens that search (a single). */
    @JvmField
    val lazyValue: Lazy<DetailSearchViewModel> = inject()

    /**
     * Delegates to lazyValue, so both names reach the same instance, resolved on first use.
     */
    private val detailSearchViewModel: DetailSearchViewModel by lazyValue

    private val args: DetailSearchDialogFragmentArgs by navArgs()

    /**
     * Null until onCreateView has built the view. Handlers and helpers go through binding?., so
     * they do nothing while it is null.
     */
    @JvmField
    var binding: DetailSearchBinding? = null

    /**
     * The editable copy. The helpers below change it, while the view model's detailSearch stays as
     * it was.
     */
    lateinit var tmpDetailSearch: DetailSearchLayout

    /**
     * A plain Dialog whose back press dismisses through the fragment, so the fragment is removed
     * along with the window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext()) {
            override fun onBackPressed() {
                this@DetailSearchDialogFragment.dismiss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 編集用にJSONを経由したコピーを作成する
        detailSearchViewModel.apply {
            // Serialising and parsing again gives nested objects that are not shared with
            // detailSearch. The !! throws if parsing yields null.
            val json = moshi.adapter<DetailSearchLayout>(DetailSearchLayout::class.java)
                .toJson(detailSearch)
            tmpDetailSearch = moshi.adapter<DetailSearchLayout>(DetailSearchLayout::class.java)
                .fromJson(json)!!
        }

        val detailSearchBinding = DetailSearchBinding.inflate(inflater, container, false)
        detailSearchBinding.apply {
            if (args.hideLayoutFirst) {
                layout1.visibility = GONE
            }

            // secondRadio is the car share choice and firstRadio the rental one; their titles and
            // checks come from the copy.
            secondRadio.text = tmpDetailSearch.quanorex.title
            secondRadio.isChecked = tmpDetailSearch.quanorex.check

            firstRadio.text = tmpDetailSearch.rentacar.title
            // When both flags arrive true, car share wins and the rental radio starts unchecked.
            // The copy itself still holds both flags as true until setQuanoRexChecked runs.
            firstRadio.isChecked =
                if (tmpDetailSearch.quanorex.check && tmpDetailSearch.rentacar.check) {
                    false
                } else {
                    tmpDetailSearch.rentacar.check
                }

            textTitle.text = tmpDetailSearch.quanorex.easySearch.title

            // Each adapter is given parts of the copy, not the view model's original, plus a
            // callback for check changes.
            val easySearchAdapter = EasySearchAdapter(
                tmpDetailSearch.quanorex.easySearch.items,
                ::onEasySearchItemCheckedChanged
            )
            recGroup.apply {
                adapter = easySearchAdapter
                // The grid's column count comes from the copy; for example, 2 lays the items out
                // in two columns.
                layoutManager = GridLayoutManager(requireContext(), tmpDetailSearch.quanorex.easySearch.column)
                addItemDecoration(GridItemDecoration())
            }

            textStatus.text = tmpDetailSearch.quanorex.capacity.title
            // The section's open flag sets both its checkbox and whether its contents show;
            // updateGroupVisibility below hides them again if car share is off.
            layoutCapacityContents.visibility =
                if (tmpDetailSearch.quanorex.capacity.open) VISIBLE else GONE
            secondCheckBox.isChecked = tmpDetailSearch.quanorex.capacity.open

            val capacityAdapter = CapacityAdapter(
                tmpDetailSearch.quanorex.capacity,
                ::onCapacityItemCheckedChanged
            )
            recCompany.apply {
                adapter = capacityAdapter
                layoutManager = GridLayoutManager(requireContext(), tmpDetailSearch.quanorex.capacity.column)
                addItemDecoration(GridItemDecoration())
            }

            textGroupTitle.text = tmpDetailSearch.quanorex.businessOperator.title
            layoutBusinessOperatorContents.visibility =
                if (tmpDetailSearch.quanorex.businessOperator.open) VISIBLE else GONE
            firstCheckBox.isChecked = tmpDetailSearch.quanorex.businessOperator.open

            val businessOperatorAdapter = BusinessOperatorAdapter(
                tmpDetailSearch.quanorex.businessOperator.items,
                ::onBusinessOperatorItemCheckedChanged
            )
            recCity.apply {
                adapter = businessOperatorAdapter
                layoutManager = GridLayoutManager(requireContext(), tmpDetailSearch.quanorex.businessOperator.column)
                addItemDecoration(GridItemDecoration())
            }

            headerInclude.image.setOnSingleClickListener {
                dismiss()
            }

            layout2.setOnClickListener(DetailSearchClickListener(this@DetailSearchDialogFragment, 0))
            // Checking the rental radio passes false here. That selects rental, clears car share
            // and hides the car share groups.
            // (DetailSearchClickListener kind 1 also puts back the car share choices last searched
            // with.)
            layout1.setOnClickListener(DetailSearchClickListener(this@DetailSearchDialogFragment, 1))

            // Toggles the capacity section from the row and keeps the existing adapter.
            horizontalExtra.setOnClickListener {
                secondCheckBox.isChecked = !secondCheckBox.isChecked
                layoutCapacityContents.visibility =
                    if (secondCheckBox.isChecked) VISIBLE else GONE
            }
            textCompanySubtitle.setOnClickListener {

                // Goes through the nullable field rather than the local binding; the field is
                // assigned before any click can arrive.
                binding?.apply {
                    secondCheckBox.isChecked = !secondCheckBox.isChecked
                    layoutCapacityContents.visibility = if (secondCheckBox.isChecked) {
                        // Unlike the row above, opening from the subtitle also installs a fresh
                        // CapacityAdapter over the copy's capacity data.
                        val adapter = CapacityAdapter(
                            tmpDetailSearch.quanorex.capacity,
                            ::onCapacityItemCheckedChanged
                        )
                        recCompany.adapter = adapter
                        VISIBLE
                    } else {
                        GONE
                    }
                }

            }

            // The row and the title below toggle the operator section in the same way: they flip
            // the checkbox and show the contents only when it ends up checked.
            horizontalCity.setOnClickListener {
                firstCheckBox.isChecked = !firstCheckBox.isChecked
                layoutBusinessOperatorContents.visibility =
                    if (firstCheckBox.isChecked) VISIBLE else GONE
            }

            textCityTitle.setOnClickListener {

                binding?.apply {
                    firstCheckBox.isChecked = !firstCheckBox.isChecked
                    layoutBusinessOperatorContents.visibility = if (firstCheckBox.isChecked) {
                        VISIBLE
                    } else {
                        GONE
                    }
                }

            }

            // Toggles car share. Turning it off selects rental through setQuanoRexChecked.
            textCompanyTitle.setOnClickListener {
                binding?.apply {
                    secondRadio.isChecked = !secondRadio.isChecked
                    setQuanoRexChecked(secondRadio.isChecked)
                    updateSearchButton()
                }
            }

            cityReset.setOnClickListener(DetailSearchClickListener(this@DetailSearchDialogFragment, 3))
            // Publishes the edited copy to the view model. This is the only place it is written
            // back.
            // (DetailSearchLambda kind 0 also tells the screens to search again.)
            btnSearch.setOnSingleClickListener(DetailSearchLambda(this@DetailSearchDialogFragment, 0))
        }
        // Assigned only after all the wiring but before the two calls below, which would otherwise
        // return early on a null binding.
        binding = detailSearchBinding

        // Applies the copy's car share choice once, so the hidden sections match the starting
        // radios.
        updateGroupVisibility(tmpDetailSearch.quanorex.check)
        updateSearchButton()
        return binding?.root
    }

    private fun updateGroupVisibility(isQuanorexChecked: Boolean) {
        binding?.apply {
            // Example: with car share on and the capacity checkbox off, the groups show but the
            // capacity contents stay hidden. With car share off, everything is hidden whatever the
            // checkboxes hold.
            groupGroup.visibility = if (isQuanorexChecked) VISIBLE else GONE
            groupCompany.visibility = if (isQuanorexChecked) VISIBLE else GONE
            layoutCapacityContents.visibility = if (isQuanorexChecked) {
                when (secondCheckBox.isChecked) {
                    true -> VISIBLE
                    false -> GONE
                }
            } else {
                GONE
            }
            groupCity.visibility = if (isQuanorexChecked) VISIBLE else GONE
            layoutBusinessOperatorContents.visibility = if (isQuanorexChecked) {
                when (firstCheckBox.isChecked) {
                    true -> VISIBLE
                    false -> GONE
                }
            } else {
                GONE
            }
        }
    }

    /**
     * Changes every operator in the copy at once. The items are changed in place, so the whole
     * grid is redrawn and the button is rechecked.
     */
    fun setAllBusinessOperators(enable: Boolean) {
        tmpDetailSearch.quanorex.businessOperator.items.forEach {
            it.check = enable
        }
        binding?.recCity?.adapter?.notifyDataSetChanged()
        updateSearchButton()
    }

    fun setQuanoRexChecked(isChecked: Boolean) {
        // The two flags are always set opposite here, which also clears a start where both were
        // true.
        tmpDetailSearch.quanorex.check = isChecked
        tmpDetailSearch.rentacar.check = !isChecked
        binding?.apply {
            secondRadio.isChecked = isChecked
            firstRadio.isChecked = !isChecked
        }
        updateGroupVisibility(isChecked)
    }

    fun updateSearchButton() {
        binding?.apply {
            // This reads the radios, not the copy's flags, so it must run after they are set.
            val isQuanorexChecked = secondRadio.isChecked
            val isRentacarChecked = firstRadio.isChecked
            // Example: car share alone with no operator checked disables the button, and checking
            // one operator enables it. Rental alone always enables it, whatever the operators
            // hold.
            if (!isQuanorexChecked && !isRentacarChecked) {
                btnSearch.isEnabled = false
            } else if (isRentacarChecked) {
                btnSearch.isEnabled = true
            } else {
                btnSearch.isEnabled =
                    tmpDetailSearch.quanorex.businessOperator.items.any { it.check }
            }
        }
    }

    /**
     * The adapter has already stored the check on the item; checking and unchecking both log the
     * label, under two different event names.
     */
    private fun onEasySearchItemCheckedChanged(name: String, isChecked: Boolean) {
        viewModel.logEvent(
            AnalyticsLogger.labelBundle(null, name),
            if (isChecked) "search_click_kodawari_on" else "search_click_kodawari_off"
        )
    }

    private fun onCapacityItemCheckedChanged(name: String, isChecked: Boolean) {
        // Only a check is logged; unchecking a capacity item records nothing.
        if (isChecked) {
            viewModel.logEvent(AnalyticsLogger.labelBundle(null, name), "search_click_capacity")
        }
    }

    /**
     * Operator changes can affect whether search is allowed, so the button is re-evaluated here.
     * That happens after logging.
     */
    private fun onBusinessOperatorItemCheckedChanged(name: String, isChecked: Boolean) {
        viewModel.clickSearchBusinessOperator(name, isChecked)
        updateSearchButton()
    }
}
