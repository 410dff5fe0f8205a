/*
 * Holds one exam question: its id, subject type, question text field, paper and question ids,
 * question type, answer count, score, image reference, a list of options, up to five answer
 * strings and the chosen answer. It does no checking or scoring; only some fields have accessors,
 * and toString prints all of them for debugging.
 */
package app.bean;

import java.io.Serializable;
import java.util.List;

public class TestInfo implements Serializable {
	
	private int id;
	private String kmType;
	private String time;
	private int paperId;
	private String quesType;
	/**
	 * Stored through setDasl only; it is a primitive int and stays 0 until set.
	 */
	private int dasl;
	/**
	 * A boxed Double, so it stays null until set and prints as null rather than 0.0.
	 */
	private Double scoreItem;
	private String imageView;
	/**
	 * Has no default list: getQuestions returns null until setQuestions is called, and after that
	 * the caller's list is shared by reference.
	 */
	private List<OptionInfo> questions;
	private int quesId;

	private String answer1;
	private String answer2;
	private String answer3;
	private String answer4;
	private String answer5;
	private String answer;

	public String getAnswer() {
		return answer;
	}

	public String getAnswer4() {
		return answer4;
	}

	public List<OptionInfo> getQuestions() {
		return questions;
	}

	public int getId() {
		return id;
	}

	public int getQuesId() {
		return quesId;
	}

	public String getQuesType() {
		return quesType;
	}

	public String getTime() {
		return time;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setAnswer4(String answer4) {
		this.answer4 = answer4;
	}
	public void setQuestions(List<OptionInfo> questions) {
		this.questions = questions;
	}
	public void setDasl(int dasl) {
		this.dasl = dasl;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public void setImageView(String imageView) {
		this.imageView = imageView;
	}

	public void setQuesId(int quesId) {
		this.quesId = quesId;	
	}

	public void setQuesType(String quesType) {
		this.quesType = quesType;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// Labels mix field names with source keys: kmType prints as Kmlx, time as Tm, and
		// questions as daList. The option list is printed through its own toString.
		return "TestInfo{" +
				"id=" + id +
				", Kmlx='" + kmType + '\'' +
				", Tm='" + time + '\'' +
				", paperId=" + paperId +
				", quesType='" + quesType + '\'' +
				", Dasl=" + dasl +
				", scoreItem=" + scoreItem +
				", ImageView='" + imageView + '\'' +
				", daList=" + questions +
				", quesId=" + quesId +
				", answer1='" + answer1 + '\'' +
				", answer2='" + answer2 + '\'' +
				", answer3='" + answer3 + '\'' +
				", answer4='" + answer4 + '\'' +
				", answer5='" + answer5 + '\'' +
				", answer='" + answer + '\'' +
				'}';
	}

}
