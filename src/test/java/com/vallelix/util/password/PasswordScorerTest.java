/*
 * Plain JUnit checks of PasswordScorer, with no Robolectric runner: whole-password scores, the cap
 * of 30 for letters only or a single case, the floor of 0 and ceiling of 100, and the separate
 * penalty counters.
 */
package com.vallelix.util.password;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PasswordScorerTest {
    private final PasswordScorer scorer = new PasswordScorer();

    @Test
    public void mixedPasswordEarnsEveryCategory() {
        // length 20, upper 8, lower 6, number 4, symbol 6, middle number 2, four categories 8, "bc" same type -2
        assertEquals(52, scorer.score("Abc1!"));
        // The terms listed above add up to 52.
        assertEquals(96, scorer.score("Sunflower7Field!"));
    }

    @Test
    public void lettersOnlyOrOneCaseIsCappedAt30() {
        assertEquals(30, scorer.score("Sunflowerfield"));
        assertEquals(30, scorer.score("SUNFLOWER7FIELD"));
        assertEquals(30, scorer.score("sunflower7field"));
    }

    @Test
    public void penaltiesNeverGoBelowZeroAndBonusesStopAt100() {
        // Three repeats of one letter would take the score below zero; it stops at 0.
        assertEquals(0, scorer.score("aaa"));
        assertEquals(100, scorer.score("Tr0ub4dor&3!Xy#9qLm$"));
    }

    @Test
    public void repeatsAndRunsArePenalised() {
        assertEquals(14, scorer.calculateRepeatedCharactersPenalty("aaa"));
        // Four rising letters count 2, while two letters count nothing.
        assertEquals(2, scorer.countUTFSequentialCharacters("abcd"));
        assertEquals(0, scorer.countUTFSequentialCharacters("ab"));
        // The symbol between the two letters still leaves one count.
        assertEquals(1, scorer.countSameTypeConsecutiveCharacters("a!b"));
    }
}
