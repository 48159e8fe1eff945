/*
 * Rounds or truncates a double to a chosen number of decimals by editing the digits of its decimal
 * string rather than by arithmetic. plainString writes the number out in full, defaultRound reads
 * the digit at the kept place and the one after it, and change with appendDigit writes the raised
 * digit back, carrying through nines. When no rounding up is needed, defaultRound hands off to
 * truncation, which just cuts the string. A negative range prints a notice to standard error and
 * returns the input, and a number with too few decimals comes back unchanged.
 */
package round;

import java.math.BigDecimal;

public class Round {
    
    /**
     * Rounds half-up at the third decimal. For 0.7356 it reads '5' and then '6', so "0.73" gets
     * "6" and the result is 0.736. Only the magnitude's digits are read, so -1.2345 becomes
     * -1.235.
     */
    public static double defaultRound(double number) {
		String numberString = plainString(number);
		int indexDot = numberString.indexOf(".");
		int lastSignificativeNumber;
		int nextNumber;                
		double numberRounded;
                
        // With no fourth decimal, as in 1.234 or 1.5, charAt throws and the number is returned
        // unchanged.
        try
        {
            lastSignificativeNumber = Character.getNumericValue(numberString.charAt(indexDot + 3));
            nextNumber = Character.getNumericValue(numberString.charAt(indexDot + 4));           
        }
        catch(Exception ex)
        {
            return number;
        }
		
        if (nextNumber >= 5) {
            lastSignificativeNumber++;
            numberRounded = Double.parseDouble(change(numberString, 3, lastSignificativeNumber));
        } else
            numberRounded = truncation(number, 3);
                
        return numberRounded;
    }
	
    /**
     * With range 0 the digit read is the dot, so nextNumber is the first decimal and change rounds
     * the unit digit instead.
     */
    public static double defaultRound(double number, int range) {
        if(validateRange(range)){
            String numberString = plainString(number);
            int indexDot = numberString.indexOf(".");
            int lastSignificativeNumber;
            int nextNumber;                    
            double numberRounded;
            
            try
            {
                lastSignificativeNumber = Character.getNumericValue(numberString.charAt(indexDot + range));
                nextNumber = Character.getNumericValue(numberString.charAt(indexDot + range + 1));        
            }
            catch(Exception ex)
            {
                return number;
            }
		
            if (nextNumber >= 5) {
                lastSignificativeNumber++;
                numberRounded = Double.parseDouble(change(numberString, range, lastSignificativeNumber));
            } else
                numberRounded = truncation(number, range);

            return numberRounded;
        }
        System.err.print("No se hizo el redondeo de " + number + " porque el rango es negativo\n");
        return number;
    }
        
    /**
     * Cuts after the third decimal without rounding, so 2.71828 gives 2.718; fewer decimals make
     * substring throw, and the number is returned unchanged.
     */
    public static double truncation(double number) {
        String numberString = plainString(number);
        int indexDot = numberString.indexOf(".");

        try
        {
            double numberRounded = Double.parseDouble(numberString.substring(0, indexDot + 4));
            return numberRounded;          
        }
        catch(Exception ex)
        {
            return number;
        }
    }

    public static double truncation(double number, int range) {
        if(validateRange(range)){
            String numberString = plainString(number);
            int indexDot = numberString.indexOf(".");

            try
            {
                // Range 0 leaves a trailing dot, as "2." for 2.7, which parseDouble reads as 2.0;
                // a shorter string makes substring or parseDouble throw, so the value is returned as is.
                double numberRounded = Double.parseDouble(numberString.substring(0, indexDot + range + 1));
                return numberRounded;
            }
            catch(Exception ex)
            {
                return number;
            }
        }
        System.err.print("No se hizo el redondeo de " + number + " porque el rango es negativo\n");
        return number;
    }
	
	private static String change(String number, int range, int lastSignificativeNumber) {
            int indexDot = number.indexOf(".");
            if(validateRange(range)){

                // Keeps everything before the rounded place, so range 2 on "0.735" keeps "0.7".
                if(range != 0)
                {
                    number = number.substring(0, range + indexDot);
                    number = appendDigit(number, lastSignificativeNumber);
                }
                else{
                    // For range 0 the digit passed in is -1, read from the dot, so the unit digit
                    // is used instead. For "19.5" the prefix "1" with 10 carries to "20", which
                    // has no dot.
                    lastSignificativeNumber = Character.getNumericValue(number.charAt(indexDot-1));
                    number = number.substring(0, indexDot-1);
                    number = appendDigit(number, lastSignificativeNumber+1);
                }
            }
            //0.735 -> 0.74
            
            return number;
	}
        
        /**
         * Writes the raised digit after number; a 10 is written as 0 and carries one into the digit
         * before it, past the dot: "0.99" with 10 gives "1.000", "-9." with 10 gives "-10.0".
         */
        private static String appendDigit(String number, int digit){
            int last = number.length() - 1;
            // A digit below 10, an empty prefix or a lone minus sign takes the digit as written,
            // so "" with 10 gives "10".
            if(digit != 10 || last < 0 || number.charAt(last) == '-')
                return number + digit;
            // When the last character is the dot, the carry goes into the digit before it and ".0"
            // is written back after it.
            int dot = number.charAt(last) == '.' ? 1 : 0;
            String before = number.substring(0, last - dot);
            return appendDigit(before, Character.getNumericValue(number.charAt(last - dot)) + 1) + (dot == 1 ? ".0" : "0");
        }

        /**
         * Java writes a number below 0.001 or from 10^7 up in E-notation; it is written out here with
         * at least one decimal, as "12345600.0" for 1.23456E7, so each digit is read at its place.
         */
        private static String plainString(double number){
            String numberString = String.valueOf(number);
            if(!numberString.contains("E"))
                return numberString;
            BigDecimal plain = new BigDecimal(numberString);
            // Raising the scale to at least 1 never drops digits, so no rounding occurs; 1.23456E7
            // has scale -2 and becomes "12345600.0".
            return plain.setScale(Math.max(plain.scale(), 1)).toPlainString();
        }

        private static boolean validateRange(int range){
            // Zero is a valid range; it rounds or cuts to a whole number.
            if(range >= 0)
                return true;
            return false;
        }
}
