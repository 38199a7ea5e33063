/*
 * Holds one MCQ row with no setters, every value kept as the string the cursor returned. The
 * screens read it only through the getters.
 */
package braritix.com.hydraulics;

/**
 * Holds one MCQ's values as strings for ReadingsListAdapter. The correct answer is the text of the
 * correct option.
 */
public class ReadingsListProvider {
    private String question_no, question, optionA, optionB, optionC, optionD, correct_Answer;

    public String getQuestion_no() {
        return question_no;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrect_Answer() {
        return correct_Answer;
    }

    /**
     * The parameter order is the mcqs table's column order, which DBManager.getmcqlist relies on
     * when it passes columns 0 to 6.
     */
    public ReadingsListProvider(String question_no, String question, String optionA, String optionB, String optionC, String optionD, String correct_Answer) {
        this.question_no = question_no;
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correct_Answer = correct_Answer;
    }
}
