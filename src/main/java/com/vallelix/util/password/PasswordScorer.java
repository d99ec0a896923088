package com.vallelix.util.password;

import java.util.HashMap;
import java.util.Map;

/**
 * Scores the strength of a password from 0 to 100.
 **/
public class PasswordScorer {

    PasswordScorer() {}

    int score(String password) {
        int length = password.length();
        // Requires at least 2 characters; PasswordAnalyzer scores shorter passwords 0 without
        // calling this. For "abcdef" this gives "bcde", dropping one leading and one trailing
        // character.
        String middleString = password.substring(1, length - 1);

        // Store counted data
        int upperCaseCount = countInRange(password, 'A', 'Z');
        int lowerCaseCount = countInRange(password, 'a', 'z');
        // Counts everything that is not an ASCII letter, so digits, symbols and non-ASCII letters
        // all count here; zero means the password is letters only.
        int offsetLetterCount = length - (upperCaseCount + lowerCaseCount);
        int alphaCount = upperCaseCount + lowerCaseCount;
        int numberCount = countInRange(password, '0', '9');

        // if uppercase is not 0 and is less than length: 2 Pts for each non-uppercase character
        int upperCaseScore = upperCaseCount <= 0 || upperCaseCount >= length ? 0 : (length - upperCaseCount) * 2;
        // if lowercase is not 0 and is less than length: 2 Pts for each non-lowercase character
        int lowerCaseScore = lowerCaseCount <= 0 || lowerCaseCount >= length ? 0 : (length - lowerCaseCount) * 2;
        // Digits earn points only when mixed with other characters; an all-digit password gets 0
        // here.
        int numberScore = numberCount <= 0 || numberCount >= length ? 0 : numberCount * 4;   // 4 Pts for each number
        int symbolScore = symbolsCount(password) * 6;                                        // 6 Pts for each symbol

        // Entries are summed in any order; negative entries are penalties. Example "Abc1!": 20 + 8
        // + 4 + 4 + 6 + 4 + 8 + 0 + 0 - 0 - 2 - 3 = 49, before the cap below.
        int[] scores = {
            // 4 points for each character
            length * 4,
            upperCaseScore,
            lowerCaseScore,
            numberScore,
            symbolScore,
            (countInRange(middleString, '0', '9') + symbolsCount(middleString)) * 2, // 2 points for each number or symbol in the middle
            countCategoriesMet(length, upperCaseScore, lowerCaseScore, numberScore, symbolScore),
            // - length if all characters are letters
            alphaCount == length ? -length : 0,
            // - length if all characters are numbers
            numberCount == length ? -length : 0,
            -calculateRepeatedCharactersPenalty(password),
            -countSameTypeConsecutiveCharacters(password) * 2,
            -3 * countUTFSequentialCharacters(password)
        };

        int totalScore = 0;
        for(int i: scores) {
            totalScore += i;
        }

        // if the upper or lower case is missing or there are only letters, the score is capped at 30
        if (totalScore > 30 && (upperCaseCount == 0 || lowerCaseCount == 0 || offsetLetterCount == 0)) {
            totalScore = 30;
        }

        // Penalties can push the raw total negative or above 100; the result always stays within 0
        // to 100.
        totalScore = Math.max(totalScore, 0);
        totalScore = Math.min(100, totalScore);

        return totalScore;
    }

    /**
     * Each repeat of a character costs 1, plus 2 for every earlier occurrence, plus 2 for each
     * identical character directly before it. Example "aaa": second a costs 2+1+2 = 5, third costs
     * 4+1+4 = 9, total 14.
     */
    int calculateRepeatedCharactersPenalty(String password) {
        int penalty = 0;
        Map<Character, Integer> chars = new HashMap<>();

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);

            if (chars.containsKey(c)) {
                int repetitionPattern = 0;

                for (int j = i - 1; j >= 0 && password.charAt(j) == c; j--) {
                    repetitionPattern += 2;
                }

                penalty += repetitionPattern + 1 + (2 * chars.get(c));
                chars.put(c, chars.get(c) + 1);
            } else {
                chars.put(c, 1);
            }
        }

        return penalty;
    }

    /**
     * Counts adjacent pairs of the same class; symbols and spaces leave lastType unchanged, so
     * "a!b" still counts as one lowercase pair.
     */
    int  countSameTypeConsecutiveCharacters(String password) {
        int totalCount = 0;
        CharacterTypes lastType = CharacterTypes.NONE;

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);

            if (Character.isUpperCase(c)) {
                totalCount += (lastType == CharacterTypes.UPPERCASE) ? 1 : 0;
                lastType = CharacterTypes.UPPERCASE;
            } else if (Character.isLowerCase(c)) {
                totalCount += (lastType == CharacterTypes.LOWERCASE) ? 1 : 0;
                lastType = CharacterTypes.LOWERCASE;
            } else if (Character.isDigit(c)) {
                totalCount += (lastType == CharacterTypes.NUMBER) ? 1 : 0;
                lastType = CharacterTypes.NUMBER;
            }
        }

        return totalCount;
    }

    /**
     * The first step of a run only sets the direction; each further step in the same direction
     * counts 1. "abcd" gives 2, "ab" gives 0.
     */
    int countUTFSequentialCharacters(String password) {
        int totalCount = 0;
        UTFOrderDirection orderDirection = UTFOrderDirection.NOT_SEQUENTIAL;

        for (int i = 1; i < password.length(); i++) {
            char currentChar = password.charAt(i);
            char previousChar = password.charAt(i - 1);

            switch (orderDirection) {
                case NOT_SEQUENTIAL:
                    orderDirection = currentChar == (previousChar + 1) ? UTFOrderDirection.INCREASING :
                            currentChar == (previousChar - 1) ? UTFOrderDirection.DECREASING : orderDirection;
                    break;
                case INCREASING:
                    if (currentChar == (previousChar + 1)) {
                        totalCount++;
                    } else {
                        // On a break the direction resets without re-checking the current pair, so
                        // the pair that broke the run can never start a new one.
                        orderDirection = UTFOrderDirection.NOT_SEQUENTIAL;
                    }
                    break;
                case DECREASING:
                    if (currentChar == (previousChar - 1)) {
                        totalCount++;
                    } else {
                        orderDirection = UTFOrderDirection.NOT_SEQUENTIAL;
                    }
                    break;
            }
        }

        return totalCount;
    }

    enum UTFOrderDirection {
        NOT_SEQUENTIAL, INCREASING, DECREASING
    }
    enum CharacterTypes {
        NONE, UPPERCASE, LOWERCASE, NUMBER
    }

    /**
     * Total points generated for each category met (length of at least 10 characters and a
     * positive uppercase, lowercase, number and symbol score); only given when more than 3 are met
     * @param passwordLength Password length
     * @param upperScore Upper case score
     * @param lowerScore Lower case score
     * @param numScore Number score
     * @param symbolsScore Symbol score
     * @return Score
     */
    private int countCategoriesMet(int passwordLength, int upperScore, int lowerScore, int numScore,
                                   int symbolsScore) {
        int categories = 0;

        categories += passwordLength >= 10 ? 1 : 0;
        categories += upperScore > 0 ? 1 : 0;
        categories += lowerScore > 0 ? 1 : 0;
        categories += numScore > 0 ? 1 : 0;
        categories += symbolsScore > 0 ? 1 : 0;

        // Fewer than 4 categories earn nothing; 4 earn 8 and all 5 earn 10.
        return categories > 3 ? categories * 2 : 0;
    }

    /**
     * Count characters in a password within a certain range (one-way)
     *
     * @param password Password to scan
     * @param min Character range min limit
     * @param max Character range max limit
     * @return Characters number
     */
    int countInRange(String password, char min, char max) {
        int numCharsFound = 0;

        for (int i = 0; i < password.length(); i++) {
            char currentChar = password.charAt(i);

            // Compares raw char values, so only the exact range is counted: 'A' to 'Z' excludes
            // accented letters.
            if (currentChar >= min && currentChar <= max) {
                numCharsFound++;
            }
        }

        return numCharsFound;
    }

    /**
     * Counts any kind of symbols that are not digits and leters nor spaces
     *
     * @param string raw text
     * @return symbols count
     */
    int symbolsCount(String string) {
        int symbolCount = 0;

        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            // Uses Unicode letter and digit classes, unlike countInRange, so a non-ASCII letter is
            // neither a symbol nor an upper or lower case ASCII count.
            symbolCount += Character.isLetterOrDigit(c) || Character.isSpaceChar(c) ? 0 : 1;
        }

        return symbolCount;
    }
}
