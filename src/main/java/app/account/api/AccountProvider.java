/*
 * Single accessor whose getAccountInfo returns a CreateQuestionContract, not an AccountInfo.
 */
package app.account.api;

import app.question.create.CreateQuestionContract;

public interface AccountProvider {

    CreateQuestionContract getAccountInfo();
}
