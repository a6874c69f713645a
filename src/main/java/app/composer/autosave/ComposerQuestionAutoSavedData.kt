/*
 * Captures a question draft: the posting account's id, AuthorType, name and optional photo, plus
 * title, description, category, photo uploads, publish date, location and app version name.
 */
package app.composer.autosave

import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.manager.PhotosUploader.PhotoUploadData
import java.util.Calendar

/**
 * Only dummyId, appVersionName, the account id, type and name, and questionTitle are required.
 */
data class ComposerQuestionAutoSavedData(
    val dummyId: String,
    val appVersionName: String,
    val accountId: String,
    val accountType: AuthorType,
    val accountName: String,
    val accountProfilePhoto: PhotoInfo?,
    val questionId: String?,
    val questionTitle: String,
    val questionDescription: String?,
    val questionCategoryId: String?,
    val questionCategoryName: String?,
    val questionPhotosList: List<PhotoUploadData>?,
    //Publish time
    val questionPublishedDate: Calendar?,
    //Location id
    val locationId: String?
)
