package app.consent;

public interface DataCollectionChecker {

	/**
	 * @param sdkPrefsName the key to check
	 *
	 * @return the state of that key combined with the global key
	 */
	CollectionStatus getCollectionStatus(String sdkPrefsName);

	/**
	 * The codes combine: COMBINED (3) is SDK (1) plus GLOBAL (2).
	 */
	enum CollectionStatus {
		NONE(0),
		SDK(1), GLOBAL(2), COMBINED(3);
		private final int code;

		CollectionStatus(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}
}
