/*
 * Callback contract for ImagePickerDialogFragment, with one method per image source.
 */
package com.dalbevan.dailog_fragment

interface ImagePickerTypeClickedListener {
    fun onYourGalleryClicked()
    fun onImagePickerClicked()
}
