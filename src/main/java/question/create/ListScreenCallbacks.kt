package question.create

import android.view.MotionEvent
import app.photo.insert.PhotoInsertView
import app.photo.insert.QuestionFormView
import app.photo.insert.QuestionTitleView
import app.topic.menu2.TopicMenuView
import com.meltatra.longtunman.manager.PhotosUploader

/**
 * What the question form's rows (QuestionDetailAdapter) tell the question composer
 * (CreateQuestionFragment). Each row's own listener hands on to it: the header (title, place,
 * terms), the photo grid and the topic menu through the members below; the description row through
 * descriptionListener, since its onTitleChanged can't stand in one class beside the header's.
 */
interface ListScreenCallbacks : QuestionFormView.Listener, PhotoInsertView.PhotoListener, TopicMenuView.TopicMenuListener {
    fun setQuestionTitle(title: String)

    fun launchLocationTag(locationId: String?)

    /** The question rules link under the title. */
    fun openSearchScreen()

    fun setDescription(description: String)

    /** A photo whose upload failed is sent again. */
    fun onPhotoUploaded(photoUploadData: PhotosUploader.PhotoUploadData)

    fun showPhotoPicker()

    /** A photo was taken off the grid. */
    fun onSubmitClicked(id: String)

    fun onMenuItemClicked(menuId: String, menuName: String, statTarget: String)

    fun onMenuItemSelected(menuId: String)

    fun removeTopic(menuId: String)

    fun dispatchTouch(event: MotionEvent?)

    fun dispatchBack()

    val descriptionListener: QuestionTitleView.TitleListener
        get() = object : QuestionTitleView.TitleListener {
            override fun onTitleChanged(title: String) = setDescription(title)
        }

    override fun onTitleChanged(title: String?) = setQuestionTitle(title.orEmpty())

    override fun onLocationSelected(locationId: String?) = launchLocationTag(locationId)

    override fun onTermsClicked() = openSearchScreen()

    override fun onPhotoSelected(photo: PhotosUploader.PhotoUploadData) = onPhotoUploaded(photo)

    override fun onPhotoRemoved(photoId: String) = onSubmitClicked(photoId)

    override fun onInsertImageClicked() = showPhotoPicker()

    override fun onItemSelected(id: String, title: String, statTarget: String) = onMenuItemClicked(id, title, statTarget)

    override fun onTabClick(id: String) = removeTopic(id)

    override fun onTabClick2(id: String) = onMenuItemSelected(id)

    override fun onMotionEvent(motionEvent: MotionEvent) = dispatchTouch(motionEvent)

    override fun onHorizontalScroll() = dispatchBack()
}
