/*
 * Lets the user crop a picture, given as a "uri" fragment argument, and upload it as their profile
 * image through the shared ProfileViewModel. The image is loaded into the crop view in onStart,
 * and the crop-complete listener is attached in onResume. Tapping save requests a cropped bitmap,
 * and onCropImageComplete writes it to a file and hands that file to updateUserImage. The view
 * model's upload state then drives the loading dialog, error display and the return to the
 * previous screen.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.resources5.ProfileViewModel
import app.resources5.R
import app.resources5.toFile
import analytics2.Exception as AnalyticsExceptionEvent
import analytics2.report
import com.theartofdev.edmodo.cropper.CropImageView
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.extension.viewBound
import app.binding.UploadProfilePictureBinding
import ui.snap.LoadingDialog
import java.io.FileNotFoundException

class UploadProfilePictureScreen : BaseFragment(), CropImageView.OnCropImageCompleteListener {

    override val layoutId: Int = R.layout.controller_uploadprofilepicture

    lateinit var cropImageView: CropImageView
    lateinit var saveTextView: TextView
    private val binding: UploadProfilePictureBinding by viewBound(UploadProfilePictureBinding::bind)
    private var loadingDialog: LoadingDialog = LoadingDialog()
    internal var errorSnackBar: TopErrorSnackBar? = null
    /**
     * Parsed on first access, which happens in onStart; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val imageUriLazy: Lazy<Uri> =
        lazy { Uri.parse(requireArguments().getString("uri")) }

    private val imageUri: Uri get() = imageUriLazy.value
    private val viewModelLazy: Lazy<ProfileViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel(clazz = ProfileViewModel::class) }
    val viewModel: ProfileViewModel get() = viewModelLazy.value

    override val applyTopMargin: Boolean = false

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        // A crop that reports an error is dropped with no message to the user.
        if (result?.error == null) {
            try {
                viewModel.updateUserImage(
                    result?.bitmap?.toFile(requireContext())!!
                )
            } catch (e: FileNotFoundException) {
                "Unusual error occurred, could not write image into file... $e"
                // If the bitmap can't be written to a file, the exception goes to analytics and
                // the screen closes without uploading.
                AnalyticsExceptionEvent(e).report()
                navigateBack()
            }
        }
    }

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the upload state in the shared view model once this view is gone.
        viewModel.clearUpload()
    }

    override fun onResume() {
        super.onResume()
        // cropImageView was assigned in onViewCreated, which runs before onResume.
        cropImageView.setOnCropImageCompleteListener(this)
    }

    override fun onStart() {
        super.onStart()
        cropImageView.setImageUriAsync(imageUri)
        cropImageView.setShowProgressBar(true)
        cropImageView.setAutoZoomEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cropImageView = binding.cropimageviewUploadprofilepicture
        saveTextView = binding.textviewUploadprofilepictureSave

        binding.textviewUploadprofilepictureSave.setOnClickListener {
            // The crop runs asynchronously, and its 125 by 125 result arrives in
            // onCropImageComplete.
            cropImageView.getCroppedImageAsync(125, 125)
        }
        viewModel.observe(viewLifecycleOwner) { }
        viewModel.uploadImageState
            .observe(viewLifecycleOwner) {
                it?.fold(
                    onLoading = {
                        showLoading()
                    },
                    onFailure = { _, error ->
                        hideLoading()
                        error?.let(::showError)
                    },
                    onSuccess = {
                        hideLoading()
                        navigateBack()
                    })
            }
    }


    private fun navigateBack() {
        findNavController().popBackStack()
    }

    fun showLoading() {
        // Repeated loading emissions would otherwise stack a second dialog.
        if (loadingDialog.isShowing()) return
        loadingDialog.show(
            activity = activity, title = getString(R.string.uploadprofilepicture_message)
        )
    }

    fun hideLoading() {
        loadingDialog.hide()
    }
}
