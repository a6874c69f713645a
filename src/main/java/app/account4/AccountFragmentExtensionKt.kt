package app.account4

import app.share.options.ArticleMapper
import app.feed12.AccountData
import app.feed12.OtherAccountFragment
import app.feed12.PageAccountFragment
import app.feed12.UserAccountFragment
import app.injection2.AppConfig
import app.profile.mapping.ImageLoading

fun AccountData.toAccountModel(): ProfileInfo = when (this) {
    is PageAccountFragment -> {
        ImageLoading.toPageAccount(this.onPage.pageOnAccountShortFragment)
    }
    is UserAccountFragment -> {
        ArticleMapper.toUserAccount(this.onUser.userOnAccountShortFragment)
    }
    is OtherAccountFragment -> {
        // An unrecognised account type throws in debug builds. Release builds get an empty
        // UnknownAccount instead.
        if (AppConfig.isDebug) {
            throw Exception("AccountFragmentExtension : Unknown Account Type")
        } else {
            UnknownAccount()
        }
    }
}
