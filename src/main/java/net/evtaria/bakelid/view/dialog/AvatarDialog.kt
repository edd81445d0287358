/*
 * A bottom sheet that gets an image from the gallery or the camera, crops it and returns the
 * cropped Uri and File to the UriFileListener. Each tap first goes through a permission launcher,
 * then a gallery or camera launcher, then startCrop and the crop launcher, and finally
 * onCropResult. That last step notifies the listener and closes the sheet. photoFile links
 * launchCamera to onCameraResult on Android N and later. A permission denied without a rationale
 * closes the sheet and reports "camera" or "gallery" through listener.onName.
 */
package net.evtaria.bakelid.view.dialog

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import app.dialog.UriFileListener
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.BrowserHelper
import app.core.TypefaceCache
import app.binding.AvatarDialogBinding
import java.io.File
import java.io.IOException
import net.evtaria.bakelid.R

/**
 * ratio picks the crop frame in startCrop. Only "", "1:1" and "16:9" start a crop; any other value
 * makes a picked image go nowhere.
 */
class AvatarDialog(
    private val ratio: String,
    private val listener: UriFileListener
) : BottomSheetDialogFragment() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this("", object : UriFileListener {
        override fun onUriFile(uri: Uri, file: File) {}
        override fun onName(name: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance holds only the empty listener from the no-argument constructor, so
        // it closes before showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: AvatarDialogBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }
        binding = AvatarDialogBinding.inflate(inflater)
        styleTexts()
        // Runs on every view creation and must come before the click listeners, since those lead
        // to the gallery, camera and crop launchers.
        registerLaunchers()
        binding.txtGallery.setOnClickListener { onGalleryClicked() }
        binding.txtCamera.setOnClickListener { onCameraClicked() }
        binding.txtCancel.setOnClickListener { onCancelClicked() }

        return binding.root
    }

    // --- Permission launchers ---
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onStoragePermissionResult(isGranted) }

    /**
     * Both permission launchers are registered as property initializers during construction,
     * earlier than the three launchers set up in registerLaunchers.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onCameraPermissionResult(isGranted) }

    // --- Activity result launchers ---
    private lateinit var galleryResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropImage: ActivityResultLauncher<CropImageContractOptions>

    /**
     * Set by launchCamera on Android N and later, and read back by onCameraResult as the file the
     * camera app wrote into.
     */
    private var photoFile: File? = null

    private fun registerLaunchers() {
        galleryResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onGalleryResult(result) }

        cameraResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onCameraResult(result) }

        cropImage = registerForActivityResult(
            CropImageContract()
        ) { result -> onCropResult(result) }
    }

    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful pick is expected to carry the chosen image's Uri in the intent data.
            startCrop(result.data?.data!!)
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // On N and later the full image is already in photoFile. Earlier versions use the
            // returned Uri or, failing that, the small bitmap in the "data" extra, saved to a file
            // by BrowserHelper.
            val pictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri.fromFile(photoFile)
            } else {
                data?.data ?: (data?.extras?.get("data") as Bitmap?)?.let {
                    // A detached fragment has no context; pictureUri is then null and no crop
                    // starts.
                    if (context != null) {
                        BrowserHelper.saveBitmap(requireContext().applicationContext, it)
                    } else null
                }
            }
            pictureUri?.let { startCrop(it) }
        }
    }

    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            val uriContent = result.uriContent
            val croppedImage = context?.let { result.getUriFilePath(it) }?.let { File(it) }
            // Both the content Uri and a file path are needed. If either is missing, nothing is
            // reported and the sheet stays open.
            if (uriContent != null && croppedImage != null) {
                listener.onUriFile(uriContent, croppedImage)
                dismiss()
            }
        } else {
            // Every unsuccessful crop result gets the same generic error toast.
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onGalleryClicked() {
        storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun onCameraClicked() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchCamera()
        } else {
            // No rationale after a denial means the system will not ask again. In that case the
            // sheet closes and the listener receives "camera". Otherwise the sheet stays open for
            // another tap.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.CAMERA
                )
            ) {
                dismiss()
                listener.onName("camera")
            }
        }
    }

    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchGallery()
        } else {
            // From Android 13 this storage permission is no longer granted for images, so a denial
            // there still opens the picker instead of closing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchGallery()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                dismiss()
                listener.onName("gallery")
            }
        }
    }

    private fun startCrop(uri: Uri) {
        // For example, "16:9" locks the frame at 16 wide by 9 high, and "" allows a free-form
        // crop.
        when (ratio) {
            "" -> cropImage.launch(CropImageContractOptions(uri, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON)))
            "1:1" -> cropImage.launch(CropImageContractOptions(uri, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON,
                fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1)))
            "16:9" -> cropImage.launch(CropImageContractOptions(uri, CropImageOptions(
                guidelines = CropImageView.Guidelines.ON,
                fixAspectRatio = true, aspectRatioX = 16, aspectRatioY = 9)))
        }
    }

    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                try {
                    // If creation fails, photoFile keeps whatever value it had, and the block
                    // below runs only when that value is non-null.
                    photoFile = File.createTempFile("taken_picture", ".jpg", storageDir)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
                photoFile?.also {
                    // From N on, a file Uri handed to another app is rejected, so the file is
                    // shared through a FileProvider. This authority string must match a provider
                    // declared for the app.
                    val photoURI = FileProvider.getUriForFile(requireContext(), "net.evtaria.bakelid" + ".fileprovider", it)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    cameraResultLauncher.launch(takePictureIntent)
                }
            } else {
                // Without EXTRA_OUTPUT, the camera returns its result in the intent, which
                // onCameraResult reads on these versions.
                cameraResultLauncher.launch(takePictureIntent)
            }
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun launchGallery() {
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        galleryResultLauncher.launch(galleryIntent)
    }

    private fun styleTexts() {
        TypefaceCache.applyTypeface(requireContext(), 2, binding.txtGallery, binding.txtCamera, binding.txtCancel)
    }
}
