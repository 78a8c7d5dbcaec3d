package actions;

/**
 * Listener of the home screen's examination status view (ExaminationStatusLayout); the view keeps
 * it but calls none of its members.
 */
public interface ExaminationStatusListener {
}
