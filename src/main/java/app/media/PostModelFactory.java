package app.media;

import com.branotix.core.model.AuthorType;

import fi0.a_2;
import fi0.p_2;

public interface PostModelFactory {
    /**
     * visibility is a boxed Integer, so callers may pass null here.
     */
    p_2 createTextPost(String authorId, String text, Integer visibility);
    p_2 createMediaPost(String authorId, String mediaUrl, Integer visibility);
    a_2 createAuthorInfo(String name, AuthorType authorType);
}
