package contracts;

/** The contract the settings, search and selection screens declare; the code calls none of its members. */
public interface ActivityContract {
}
