/*
 * Contract for creating text and media posts, each returning a raw RxJava Single, and for creating
 * author info as a Completable.
 */
package app.media;

import com.branotix.core.model.AuthorType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface PostModelFactory {
    Single createTextPost(String authorId, String text, Integer visibility);
    Single createMediaPost(String authorId, String mediaUrl, Integer visibility);
    Completable createAuthorInfo(String name, AuthorType authorType);
}
