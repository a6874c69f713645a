/*
 * Receives an author pick as section plus AuthorType, beside FollowSource's callbacks.
 */
package app.author;

import com.branotix.core.model.AuthorType;

import app.follow2.FollowSource;

public interface AuthorListener extends FollowSource {

    void onAuthorSelected(String section, AuthorType authorType);
}
