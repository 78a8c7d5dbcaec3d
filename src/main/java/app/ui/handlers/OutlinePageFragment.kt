/*
 * Inflates one outline page and fills its three views from resource ids in the fragment's
 * arguments; requireArguments throws when the pager that created the page set no arguments.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ImageTextsBaseBinding
import com.ixvano.android.dcarshare.R

/**
 * One page of the service outline (ServiceOutlinePagerAdapter): the picture, title and message
 * whose resource ids its arguments image_id, title_id and message_id give.
 */
class OutlinePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ImageTextsBaseBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_service_outline_pager, container, false)
        val args = requireArguments()
        // getInt yields 0 for a missing key, and 0 is not a valid resource id, so all three keys
        // must be present.
        binding.imageView.setImageResource(args.getInt("image_id"))
        binding.titleView.setText(args.getInt("title_id"))
        binding.bodyView.setText(args.getInt("message_id"))
        return binding.root
    }
}
