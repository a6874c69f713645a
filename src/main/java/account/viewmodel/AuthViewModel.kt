/*
 * Keeps a gender choice, sends it as a profile update through the current-user provider, and
 * reports the outcome through result as loading, ready or error states. Call setMale before
 * loadUser, because loadUser reads the flag when it builds the request. logout clears result and
 * hands this view model to the router.
 */
package account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.auth.flow.AuthRouter
import app.feed12.UserPersonalInfoFragment
import app.identity.LoadResult
import app.schema.Gender
import app.support.BundleProvider
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthViewModel(private val currentUserProvider: CurrentUserProvider, val authFlowManager: AuthRouter) : ViewModel() {
    val result = MutableLiveData<LoadResult<UserPersonalInfoFragment>>()
    /**
     * Defaults to false, so loadUser sends Gender.female unless setMale(true) ran first.
     */
    private var male: Boolean = false

    fun logout(): BundleProvider {
        // postValue delivers asynchronously and may be called off the main thread; observers then
        // receive null rather than a LoadResult.
        result.postValue(null)
        return authFlowManager.resolveVmGeneric(this)
    }

    fun loadUser(): Disposable {
        // setValue must run on the main thread; observeOn(mainThread) below keeps the success and
        // error callbacks there too.
        result.setValue(LoadResult.ofLoading())
        val profile = AuthRepository.ProfileInfo()
        profile.gender = if (male) Gender.male else Gender.female
        // The returned Disposable is handed back to the caller and is not kept here.
        return currentUserProvider.updateProfile(profile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(::onUserLoaded, ::onUserError)
    }

    private fun onUserLoaded(user: UserPersonalInfoFragment) {
        result.setValue(LoadResult.ofReady(user, false))
    }

    private fun onUserError(e: Throwable) {
        result.setValue(LoadResult.ofError(e))
    }

    fun setMale(male: Boolean) {
        this.male = male
    }

}
