/*
 * Adds no methods of its own. It merges eight listener interfaces from the composer, picker, error
 * dialog, photo cover, title input, topic menu, podcast cover and content views, so that one
 * implementer receives all their callbacks.
 */
package app.composer.account;

import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView;

import app.normebex.TitleInputView;

import app.cover.PhotoCoverView;

import app.base.ErrorDialog;

import app.composer.common.PickerHost;

import app.topic.menu2.TopicMenuView;

import composerview.ContentView;

import composerview.PodcastCoverView;

public interface ComposerAccountContract extends ComposerAccountView.LocationListener, PickerHost.PickerListener, ErrorDialog.Listener, PhotoCoverView.Listener, TitleInputView.TitleInputListener, TopicMenuView.TopicMenuListener, PodcastCoverView.Listener, ContentView.ContentListener {

}
