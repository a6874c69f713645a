package app.hilt.fragment2;

import app.question.QuestionRepository;

public abstract class FragmentFieldBinder {
    public static void bind(LannoVelFragment lannoVelFragment, QuestionRepository questionRepository) {
        // Stores the repository in the fragment's questionRepository field as is.
        lannoVelFragment.questionRepository = questionRepository;

    }
}
