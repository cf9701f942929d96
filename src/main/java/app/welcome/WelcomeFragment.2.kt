package app.welcome

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.ui.dialog.BaseBindingDialog
import app.base.core.common.kit.adapter.BaseAdapter
import app.base.core.common.kit.adapter.BaseViewHolder
import app.base.core.common.kit.global.AppComponentHolder
import app.base.core.common.kit.global.ScreenSize
import app.base.core.common.storage.prefs.Prefs
import app.lottie.codec.Base64Decoder
import app.open.main.R
import app.battery.store.BatteryStore
import app.open.main.databinding.ViewUtils
import app.open.main.databinding.WelcomeBinding
import app.data.EventBroadcaster
import app.data.AppProxy
import app.config2.DelegatingController
import kotlin.math.roundToInt
import lib.strings.StringDecoder

class WelcomeFragment : BaseBindingDialog() {

	private val viewModel: PolicyTextBuilder by lazy {
		ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PolicyTextBuilder::class.java)
	}

	override fun getDialogWidth(): Int {
		return (ScreenSize.screenWidth() * 0.8f).roundToInt()
	}

	private lateinit var binding: WelcomeBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		group: ViewGroup?,
	): ViewDataBinding {
		binding = WelcomeBinding.inflate(inflater, group, false)

		binding.positiveButton.setOnClickListener {
			EventBroadcaster.reportError(
				Base64Decoder.decodeBase64(byteArrayOf(), 70)
			)
			setResultCode(DialogInterface.BUTTON_POSITIVE)
			val now = System.currentTimeMillis()
			BatteryStore.getInstance().writeSecondLong(now)
			Prefs.putLong(
				Base64Decoder.decodeBase64(byteArrayOf(), 132),
				now
			)
			DelegatingController.pause()
			dismissAllowingStateLoss()
		}

		binding.negativeButton.setOnClickListener {
			EventBroadcaster.reportError(
				StringDecoder.decodeBytes(byteArrayOf(), 123)
			)
			setResultCode(DialogInterface.BUTTON_NEGATIVE)
			dismissAllowingStateLoss()
		}

		return binding
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		EventBroadcaster.reportError(
			StringDecoder.decodeBytes(byteArrayOf(), 140)
		)

		binding.viewModel = viewModel
		viewModel.clickEvents.post(Base64Decoder.decodeBase64(byteArrayOf(), 135) + AppProxy.getAppName())
		viewModel.textEvents.post(
			viewModel.buildSpannable(
				AppComponentHolder.getText(R.string.open_welcome_continue_hint2)
			)
		)

		binding.policyText.movementMethod = LinkMovementMethod.getInstance()

		binding.permissionList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
		binding.permissionList.adapter = PermissionAdapter(requireContext(),
			arrayOf(
				StringDecoder.decodeBytes(byteArrayOf(), 75),
				Base64Decoder.decodeBase64(byteArrayOf(), 73)
			).map {
				val application = AppComponentHolder.app
				when (it) {
					Base64Decoder.decodeBase64(byteArrayOf(), 73) -> {
						DialogArgs(
							R.drawable.open__icon_sheb,
							application.getString(R.string.open_perm_name_shebei),
							application.getString(R.string.open_perm_desc_shebei),
							Base64Decoder.decodeBase64(byteArrayOf(), 73)
						)
					}
					StringDecoder.decodeBytes(byteArrayOf(), 75) -> {
						DialogArgs(
							R.drawable.open__icon_cunchu,
							application.getString(R.string.open_perm_name_cunchu),
							application.getString(R.string.open_perm_desc_cunchu),
							StringDecoder.decodeBytes(byteArrayOf(), 75)
						)
					}
					Base64Decoder.decodeBase64(byteArrayOf(), 176) -> {
						DialogArgs(
							R.drawable.open__icon_map,
							application.getString(R.string.open_perm_name_weizhi),
							application.getString(R.string.open_perm_desc_weizhi),
							Base64Decoder.decodeBase64(byteArrayOf(), 176)
						)
					}
					else -> DialogArgs(0, "", "", it)
				}
			}
				.toMutableList()
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		isCancelable = false
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	class PermissionAdapter(context: Context, list: List<DialogArgs>) :
		BaseAdapter<PermissionViewHolder, DialogArgs>(context, list) {
		override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
			holder.bindItem(getItem(position) ?: return)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
			return PermissionViewHolder(ViewUtils.inflate(layoutInflater, parent, false))
		}
	}

	class PermissionViewHolder(itemBinding: ViewUtils) : BaseViewHolder<DialogArgs>(itemBinding) {
		fun bindItem(item: DialogArgs) {
			(binding as ViewUtils).setItem(item)
			(binding as ViewUtils).executePendingBindings()
		}

		override fun bind(item: DialogArgs, index: Int) {
			bindItem(item)
		}
	}

	companion object
}
