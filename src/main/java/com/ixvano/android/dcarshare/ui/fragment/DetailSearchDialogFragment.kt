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
import ui.DetailSearchDialogFragmentArgs
import ui.GridItemDecoration
import util.setOnClick
import app.skb.DetailSearchViewModel

/**
 * Edits a copy of the view model's search layout. The copy is written back only when search is
 * pressed, so close and back discard every edit.
 */
class DetailSearchDialogFragment : BaseScreenFragment() {

    override val screenName: String = "詳細検索"

    private val viewModel: DetailSearchViewModel by inject()

    private val args: DetailSearchDialogFragmentArgs by navArgs()

    private var binding: DetailSearchBinding? = null

    private lateinit var tmpDetailSearch: DetailSearchLayout

    /**
     * Back press dismisses the fragment, rather than only the dialog, so the fragment leaves as
     * well.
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
        viewModel.apply {
            // Round-tripping through JSON gives a copy with no shared nested objects. Changes made
            // in place to tmpDetailSearch therefore never reach the view model. fromJson returning
            // null would throw here.
            val json = moshi.adapter<DetailSearchLayout>(DetailSearchLayout::class.java)
                .toJson(detailSearch)
            tmpDetailSearch = moshi.adapter<DetailSearchLayout>(DetailSearchLayout::class.java)
                .fromJson(json)!!
        }

        val detailSearchBinding = DetailSearchBinding.inflate(inflater, container, false)
        detailSearchBinding.apply {
            if (args.hideLayoutFirst) {
                layoutFirst.visibility = GONE
            }

            secondRadio.text = tmpDetailSearch.quanorex.title
            secondRadio.isChecked = tmpDetailSearch.quanorex.check

            firstRadio.text = tmpDetailSearch.rentacar.title
            // When both flags are set, car share takes priority, so only one radio starts checked.
            firstRadio.isChecked =
                if (tmpDetailSearch.quanorex.check && tmpDetailSearch.rentacar.check) {
                    false
                } else {
                    tmpDetailSearch.rentacar.check
                }

            valueView.text = tmpDetailSearch.quanorex.easySearch.title

            val easySearchAdapter = EasySearchAdapter(
                tmpDetailSearch.quanorex.easySearch.items,
                ::onEasySearchItemCheckedChanged
            )
            thirdList.apply {
                adapter = easySearchAdapter
                layoutManager = GridLayoutManager(requireContext(), tmpDetailSearch.quanorex.easySearch.column)
                addItemDecoration(GridItemDecoration())
            }

            labelView.text = tmpDetailSearch.quanorex.capacity.title
            layoutCapacityContents.visibility =
                if (tmpDetailSearch.quanorex.capacity.open) VISIBLE else GONE
            secondCheckBox.isChecked = tmpDetailSearch.quanorex.capacity.open

            val capacityAdapter = CapacityAdapter(
                tmpDetailSearch.quanorex.capacity,
                ::onCapacityItemCheckedChanged
            )
            secondList.apply {
                adapter = capacityAdapter
                layoutManager = GridLayoutManager(requireContext(), tmpDetailSearch.quanorex.capacity.column)
                addItemDecoration(GridItemDecoration())
            }

            statusView.text = tmpDetailSearch.quanorex.businessOperator.title
            layoutBusinessOperatorContents.visibility =
                if (tmpDetailSearch.quanorex.businessOperator.open) VISIBLE else GONE
            firstCheckBox.isChecked = tmpDetailSearch.quanorex.businessOperator.open

            val businessOperatorAdapter = BusinessOperatorAdapter(
                tmpDetailSearch.quanorex.businessOperator.items,
                ::onBusinessOperatorItemCheckedChanged
            )
            firstList.apply {
                adapter = businessOperatorAdapter
                layoutManager = GridLayoutManager(requireContext(), tmpDetailSearch.quanorex.businessOperator.column)
                addItemDecoration(GridItemDecoration())
            }

            headerInclude.btnClose.setOnClick {
                dismiss()
            }

            // These listeners read binding, which is only assigned after this block. They run on
            // click, once it is set.
            layoutSecond.setOnClickListener {
                binding?.secondRadio?.let {
                    it.isChecked = true
                    setQuanoRexChecked(it.isChecked)
                }
            }
            // Checking the rental radio passes false here. That selects rental, clears car share
            // and hides the car share groups.
            layoutFirst.setOnClickListener {
                binding?.firstRadio?.let {
                    it.isChecked = true
                    setQuanoRexChecked(!it.isChecked)
                }
            }

            spacerSecond.setOnClickListener {
                secondCheckBox.isChecked = !secondCheckBox.isChecked
                layoutCapacityContents.visibility =
                    if (secondCheckBox.isChecked) VISIBLE else GONE
            }
            // Unlike the spacer, this sets a new capacity adapter when opening, built from the
            // current copy. The list then shows the latest checks.
            subtitleView.setOnClickListener {

                binding?.apply {
                    secondCheckBox.isChecked = !secondCheckBox.isChecked
                    layoutCapacityContents.visibility = if (secondCheckBox.isChecked) {
                        val adapter = CapacityAdapter(
                            tmpDetailSearch.quanorex.capacity,
                            ::onCapacityItemCheckedChanged
                        )
                        secondList.adapter = adapter
                        VISIBLE
                    } else {
                        GONE
                    }
                }

            }

            spacerFirst.setOnClickListener {
                firstCheckBox.isChecked = !firstCheckBox.isChecked
                layoutBusinessOperatorContents.visibility =
                    if (firstCheckBox.isChecked) VISIBLE else GONE
            }

            summaryView.setOnClickListener {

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
            titleView.setOnClickListener {
                binding?.apply {
                    secondRadio.isChecked = !secondRadio.isChecked
                    setQuanoRexChecked(secondRadio.isChecked)
                }
            }

            // Clearing the conditions turns every business operator on rather than off.
            btnClearSearchCondition.setOnClick {
                setAllBusinessOperators(true)
            }
            // Publishes the edited copy to the view model. This is the only place it is written
            // back.
            btnSearch.setOnClick {
                viewModel.detailSearch = tmpDetailSearch
                dismiss()
            }
        }
        binding = detailSearchBinding

        // Applies the starting visibility, since the adapters and checkboxes above only load data.
        updateGroupVisibility(tmpDetailSearch.quanorex.check)
        updateSearchButton()
        return binding?.root
    }

    /**
     * Expanded content appears only when car share is chosen and its checkbox is on. Rental hides
     * every car share group.
     */
    private fun updateGroupVisibility(isQuanorexChecked: Boolean) {
        binding?.apply {
            groupEasySearch.visibility = if (isQuanorexChecked) VISIBLE else GONE
            groupCapacity.visibility = if (isQuanorexChecked) VISIBLE else GONE
            layoutCapacityContents.visibility = if (isQuanorexChecked) {
                when (secondCheckBox.isChecked) {
                    true -> VISIBLE
                    false -> GONE
                }
            } else {
                GONE
            }
            groupBusinessOperator.visibility = if (isQuanorexChecked) VISIBLE else GONE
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

    private fun setAllBusinessOperators(enable: Boolean) {
        // Changes each item's check in place, then redraws the list.
        tmpDetailSearch.quanorex.businessOperator.items.forEach {
            it.check = enable
        }
        binding?.firstList?.adapter?.notifyDataSetChanged()
        updateSearchButton()
    }

    /**
     * Keeps the two modes exclusive in both the data and the radios.
     */
    private fun setQuanoRexChecked(isChecked: Boolean) {
        tmpDetailSearch.quanorex.check = isChecked
        tmpDetailSearch.rentacar.check = !isChecked
        binding?.apply {
            secondRadio.isChecked = isChecked
            firstRadio.isChecked = !isChecked
        }
        updateGroupVisibility(isChecked)
    }

    /**
     * Neither mode selected disables search, and rental alone enables it. Car share needs at least
     * one business operator checked.
     */
    private fun updateSearchButton() {
        binding?.apply {
            val isQuanorexChecked = secondRadio.isChecked
            val isRentacarChecked = firstRadio.isChecked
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
     * Replaces the list with copies rather than changing items in place. Only the item with the
     * matching name changes, and names are assumed to identify items.
     */
    private fun onEasySearchItemCheckedChanged(name: String, isChecked: Boolean) {
        tmpDetailSearch.quanorex.easySearch.apply {
            val newItems = items.map {
                if (it.name == name) {
                    it.copy(check = isChecked)
                } else {
                    it
                }
            }
            items = newItems
        }
        updateGroupVisibility(tmpDetailSearch.quanorex.check)
    }

    private fun onCapacityItemCheckedChanged(name: String, isChecked: Boolean) {
        tmpDetailSearch.quanorex.capacity.apply {
            val newItems = items.map {
                if (it.name == name) {
                    it.copy(check = isChecked)
                } else {
                    it
                }
            }
            items = newItems
        }
        updateGroupVisibility(tmpDetailSearch.quanorex.check)
    }

    /**
     * Operator changes can affect whether search is allowed, so the button is re-evaluated here.
     */
    private fun onBusinessOperatorItemCheckedChanged(name: String, isChecked: Boolean) {
        tmpDetailSearch.quanorex.businessOperator.apply {
            val newItems = items.map {
                if (it.name == name) {
                    it.copy(check = isChecked)
                } else {
                    it
                }
            }
            items = newItems
        }
        updateSearchButton()
    }
}
