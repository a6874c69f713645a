/*
 * Returns the QuestionDataSource built by AppModule.INSTANCE.provideQuestionDataSource, taking no
 * inputs; a null result raises NullPointerException instead.
 */
package app.di;

import app.question.QuestionDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class QuestionDataSourceProvider implements Factory {
    public static QuestionDataSource provide() {
        return (QuestionDataSource) Preconditions.checkNotNull(AppModule.INSTANCE.provideQuestionDataSource());
    }
}
