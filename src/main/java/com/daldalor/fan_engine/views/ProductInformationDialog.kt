/*
 * Shows a product's name, description, rewards price and image in a dialog without a title bar.
 * The view is built through data binding in onCreate, and the close button dismisses the dialog.
 */
package com.daldalor.fan_engine.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.api.models.order.Product
import com.daldalor.fan_engine.databinding.DialogRewardsMoreInformationBinding
import com.daldalor.fan_engine.utilities.ImageHelper
import com.daldalor.fan_engine.utilities.Utils

class ProductInformationDialog(context: Context, val product: Product): Dialog(context) {
    /**
     * Stays null until onCreate inflates it.
     */
    private var layout: DialogRewardsMoreInformationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android needs this before setContentView; calling it after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Setup the layout
        layout = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_rewards_more_information, null, false)
        // The !! throws if inflation returned no binding.
        setContentView(layout?.root!!)

        layout?.productName?.text = product.name
        layout?.productDescription?.text = product.description

        val rewardsText = Utils.getFormattedRewardsBalance(product.price.toDouble())
        layout?.rewardsTextView?.text = rewardsText

        // product_rewards_default is passed to ImageHelper along with the product's cropped URL.
        ImageHelper.loadImage(context, product.getCLCroppedURL(), layout?.productImageView!!, R.drawable.product_rewards_default)

        layout?.closeButton?.setOnClickListener {
            dismiss()
        }
    }
}
