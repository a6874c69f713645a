/*
 * Shows the settings of one owned business and lets the user change its photo, name and tax
 * invoice details, or delete it. Each onResume subscribes to the repository's business stream on
 * the io scheduler and binds emissions on the main thread. The subscription is added to
 * getStopDisposable(), which onPause disposes. The last bound detail is kept in business and
 * pre-fills the name and tax invoice screens. A photo upload runs under uploadDisposable until
 * destroy. A RESULT_DELETED result from the delete screen is passed on to this activity's caller.
 */
package com.meltatra.longtunman.feature.sponsor.business.info.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityBusinessInfoBinding
import app.business.data.BusinessRepository
import app.coroutine.context.y0_2
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.DataCopyView
import com.meltatra.longtunman.feature.sponsor.business.address.activity.BusinessTaxInvoiceInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.delete.activity.BusinessDeleteActivity
import com.meltatra.longtunman.feature.sponsor.business.name.activity.BusinessNameActivity
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.error.toErrorInfo
import app.feed12.BusinessProfileFragment as BusinessDetail
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.clipboard.ClipboardCopier as BrowserMetrics
import app.clipboard.TextConsumer
import app.screen.startActivityWithAnimations
import app.schema.BusinessProfileInput
import app.analytics5.ClickTracker

class BusinessInfoActivity : BusinessInfoBaseActivity(), DataCopyView.CopyListener {

	@Inject
	lateinit var businessUtil: BusinessRepository

	private var business: BusinessDetail? = null

	companion object IntentFactory {
		/**
		 * Result code checked on the delete screen's result, then set on this activity's own
		 * result so its caller sees the same value.
		 */
		private const val RESULT_DELETED = 128

		fun createIntent(context: Context, businessId: String) =
			Intent(context, BusinessInfoActivity::class.java).apply {
				// The key must match the one read in getBusinessId, or this activity fails on
				// first use of businessId.
				putExtra("IN_EX_BUSINESS_ID", businessId)
			}
	}

	private val overviewScreenName = "business_setting:overview"

	private lateinit var binding: ActivityBusinessInfoBinding

	private val navigationConfig: BrowserMetrics by lazy {
		createNavigationConfig()
	}

	/**
	 * Read from the intent on first access; the !! throws if the extra is missing.
	 */
	@get:JvmName("businessIdValue")
	private val businessId: String by lazy { getBusinessId() }

	/**
	 * The helper hands the picker's outcome, possibly null, to onPhotoSelected.
	 */
	private val photoHelper = PhotoSingleSelectHelper(this, ::onPhotoSelected)

	private val uploadDisposable = CompositeDisposable()

	/**
	 * Registered as a field initializer because AndroidX requires registerForActivityResult before
	 * the activity is started; any other result code is ignored.
	 */
	private val deleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		if (result.resultCode == RESULT_DELETED) {
			onDeleteResult()
		}
	}

	/**
	 * navigationConfig is built lazily on first use, and its context lambda returns this activity.
	 */
	override fun getCollector(): TextConsumer = navigationConfig

	override fun onCopied(s1: String) {
		getCollector().accept(s1)
	}

	override val screenName: String get() = overviewScreenName

	/**
	 * Ends the business stream while hidden; onResume subscribes again, so every return to the
	 * screen reloads the data.
	 */
	override fun onPause() {
		super.onPause()
		getStopDisposable().dispose()
	}

	override fun onResume() {
		super.onResume()
		loadBusiness()
	}

	override fun onDestroy() {
		// Photo uploads outlive onPause and are only cancelled here, before the superclass tears
		// down.
		uploadDisposable.dispose()
		super.onDestroy()
	}

	/**
	 * binding must be inflated before the toolbar, placeholder and listener setup, which all read
	 * it.
	 */
	override fun setupContent(bundle: Bundle?) {
		binding = ActivityBusinessInfoBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupToolbar()
		setupPlaceholder()
		setupListeners()
	}

	private fun getBusinessId() = intent.extras?.getString("IN_EX_BUSINESS_ID")!!

	// region ---------- Setup ----------

	private fun createNavigationConfig() =
		BrowserMetrics { asContext() }

	private fun asContext(): Context = this

	private fun setupPlaceholder() {
		binding.profilePhoto.showResource(R.drawable.drawable__icon_account_placeholder)
	}

	private fun setupListeners() {
		binding.businessData.setupViewListener(this)
		binding.businessData.viewTag = DataCopyView.ViewTag("business_setting:share_copy")

		ClickTracker.setDebouncedClickListener(
			view = binding.btnEditProfilePhoto,
			viewTag = { "business_setting:edit_profile_photo" },
			listener = { onEditProfilePhotoClick(it) }
		)
		ClickTracker.setDebouncedClickListener(
			view = binding.vBusinessName,
			viewTag = { "business_setting:name" },
			listener = { onNameClick(it) }
		)
		ClickTracker.setDebouncedClickListener(
			view = binding.vTaxInvoiceInfo,
			viewTag = { "business_setting:info_tax_invoice" },
			listener = { onTaxInvoiceClick(it) }
		)
		ClickTracker.setDebouncedClickListener(
			view = binding.vDeleteBusiness,
			viewTag = { "business_setting:deletion" },
			listener = { onDeleteClick(it) }
		)
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.toolbar.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
			title = getString(R.string.business___title)
		}
	}
	// endregion

	// region ---------- Business ----------

	private fun loadBusiness() {
		val observable: Observable<BusinessDetail?> = businessUtil.observeOwnedBusiness(businessId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		// Load errors are swallowed, and an error ends this subscription until the next onResume.
		getStopDisposable().add(observable.subscribe(::bindBusiness, ::ignoreLoadError))
	}

	private fun bindBusiness(detail: BusinessDetail?) {
		// A null emission leaves both the views and the cached business as they were.
		detail ?: return
		business = detail

		val summary = detail.businessShortFragment
		val auth = summary.auth
		// A missing auth means no management: the photo button is hidden and the name and tax rows
		// are disabled.
		val canManage = auth?.can_manage ?: false

		// Profile Photo
		val photo = summary.profile?.photo
		// Uses the small size variant; without a photo, showAccount receives null along with the
		// name and id.
		val photoInfo = photo?.let {
			val size = it.sizeS.photoFragment
			PhotoInfo(
				it.id,
				Uri.parse(size.src),
				it.pixelate,
				size.width,
				size.height
			)
		}
		binding.profilePhoto.showAccount(photoInfo, summary.name, businessId)

		binding.btnEditProfilePhoto.visibility = if (canManage) View.VISIBLE else View.GONE
		// Shown only when can_delete is exactly true, so a null auth or flag hides it.
		binding.vDeleteBusiness.visibility = if (summary.auth?.can_delete == true) View.VISIBLE else View.GONE

		// Business Data
		binding.businessData.bindData("", DataCopyView.Data(summary.id))

		// Business Name
		binding.vBusinessName.setRightImageVisibility(canManage)
		binding.vBusinessName.isEnabled = canManage
		binding.vBusinessName.setTextValueVisibility(true)
		// A null or empty name shows the "not set" string.
		binding.vBusinessName.setTextValue(summary.name.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.business__not_set))

		// Tax Invoice Info
		val bizProfile = detail.profile
		val address = bizProfile?.businessAddress
		// Blank parts are dropped, so nameRegistered "Acme", city "Paris", an empty postcode,
		// country "FR" and the rest null give "Acme, Paris, FR"; all blank gives "" and the "not
		// set" text.
		val taxInvoice = listOf(
			bizProfile?.nameRegistered,
			address?.address,
			address?.city,
			address?.postcode,
			address?.country,
			bizProfile?.tax
		).filter { !it.isNullOrEmpty() }
			.joinToString(", ")
		binding.vTaxInvoiceInfo.setRightImageVisibility(canManage)
		binding.vTaxInvoiceInfo.isEnabled = canManage
		binding.vTaxInvoiceInfo.setTextValueVisibility(true)
		binding.vTaxInvoiceInfo.setTextValue(taxInvoice.takeIf { it.isNotEmpty() } ?: getString(R.string.business__not_set))
	}

	private fun ignoreLoadError(e: Throwable) {}
	// endregion

	// region ---------- Photo ----------

	private fun onPhotoSelected(result: PhotoSingleSelectHelper.Result?) {
		// A cancelled pick or one without a crop returns here, leaving the button visible.
		val photoUri = result?.cropUri ?: return

		// The button stays hidden during the upload so it can't start a second one; doFinally
		// restores it on success, error or disposal.
		binding.btnEditProfilePhoto.visibility = View.GONE

		// The path emitted by the upload is fed by flatMap into the profile update request.
		val photoFilePath = photoSelector.uploadPhoto(photoUri)
		uploadDisposable.add(photoFilePath
			.flatMap { path ->
				businessUtil.fetchBusinessProfile(
					businessId,
					BusinessProfileInput(photo = y0_2.a.c(path))
				)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally {
				binding.btnEditProfilePhoto.visibility = View.VISIBLE
			}
			.subscribe(
				{ updated -> ignoreBusinessResult(updated) },
				{ e -> showUploadError(e) }
			))
	}

	/**
	 * The updated detail is discarded here; this method does no rebinding.
	 */
	private fun ignoreBusinessResult(detail: BusinessDetail?) {}

	private fun showUploadError(e: Throwable) {
		// Shows the upload or update failure in a dialog.
		bditErrorDialog.handleError(this, e.toErrorInfo())
	}
	// endregion

	// region ---------- Actions ----------

	private fun onEditProfilePhotoClick(view: View) {
		photoHelper.launchPicker(PhotoSpec.Profile())
	}

	private fun onNameClick(view: View) {
		// Clicks before the first bind do nothing, because business is still null.
		business?.let { biz ->
			startActivityWithAnimations(
				BusinessNameActivity.newIntent(this, businessId, biz.businessShortFragment.name ?: "")
			)
		}
	}

	/**
	 * Each tax invoice field is passed as "" when null, matching what bindBusiness omits from the
	 * summary.
	 */
	private fun onTaxInvoiceClick(view: View) {
		business?.let { biz ->
			val bizProfile = biz.profile
			val address = bizProfile?.businessAddress
			startActivityWithAnimations(
				BusinessTaxInvoiceInfoActivity.createIntent(
					this,
					businessId,
					bizProfile?.nameRegistered ?: "",
					address?.address ?: "",
					address?.city ?: "",
					address?.postcode ?: "",
					address?.country ?: "",
					bizProfile?.tax ?: ""
				)
			)
		}
	}

	/**
	 * Unlike name and tax, this needs only businessId, so it works before any data is bound.
	 */
	private fun onDeleteClick(view: View) {
		val intent = BusinessDeleteActivity.createIntent(this, businessId)
		deleteLauncher.launch(intent)
	}

	private fun onDeleteResult() {
		setResult(RESULT_DELETED)
		finish()
	}
	// endregion

}
