/*
 * Merges eight listener interfaces into one type: account and payment notification views, an
 * empty-state template, a notification post view, a section header, article preview items and two
 * invitation views. A single object can then be passed wherever any of these listeners is
 * expected. It declares nothing of its own.
 */
package app.article.listeners;

import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView;
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView;
import com.meltatra.longtunman.common.base.view.SectionHeaderView;

import app.business.invite.AccountNotificationView;
import app.business.invite.InvitationView;
import app.business.invite.NotificationPostView;
import app.business.invite.PageInvitationView;
import app.business.invite.PaymentNotificationView;

public interface ArticleListenerHub extends
        AccountNotificationView.AccountNotificationListener,
        PaymentNotificationView.PaymentNotificationListener,
        EmptyUITemplateView.ActionListener,
        NotificationPostView.Listener,
        SectionHeaderView.Listener,
        ArticlePreviewItemView.Listener,
        PageInvitationView.PageInvitationListener,
        InvitationView.InvitationListener
{ }
