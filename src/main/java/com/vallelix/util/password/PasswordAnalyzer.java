/*
 * Guards and bands a password score. score turns null and short input into 0 before asking the
 * injected PasswordScorer, and analyze maps that score to one of five Strength values.
 */
package com.vallelix.util.password;

/**
 * Rates how strong a new password is, from the 0 to 100 score of {@link PasswordScorer}.
 */
public class PasswordAnalyzer {

    /**
     * The scorer needs at least this many characters; shorter passwords score 0.
     */
    private static final int MIN_SCORED_LENGTH = 3;

    private final PasswordScorer scorer;

    public PasswordAnalyzer(PasswordScorer scorer) {
        this.scorer = scorer;
    }

    /**
     * Score from 0 to 100; null, empty and too short passwords score 0.
     */
    public int score(String password) {
        if (password == null || password.length() < MIN_SCORED_LENGTH) {
            return 0;
        }
        return scorer.score(password);
    }

    public Strength analyze(String password) {
        return Strength.fromScore(score(password));
    }

    /**
     * Five equal bands of the score: below 20 is VERY_WEAK, from 80 up VERY_STRONG.
     */
    public enum Strength {
        VERY_WEAK, WEAK, GOOD, STRONG, VERY_STRONG;

        static Strength fromScore(int score) {
            Strength[] values = values();
            // Integer division picks the band, e.g. 47 / 20 is 2, GOOD; 100 / 20 is 5, clamped to
            // the last band, VERY_STRONG.
            return values[Math.min(score / 20, values.length - 1)];
        }
    }
}
