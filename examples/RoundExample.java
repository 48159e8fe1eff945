import round.Round;

/**
 * The example of the library: java -cp target/classes examples/RoundExample.java RANGE NUMBER...
 * prints, for each number, the number, defaultRound(number), defaultRound(number, range),
 * truncation(number) and truncation(number, range).
 */
public class RoundExample {

    public static void main(String[] args) {
        int range = Integer.parseInt(args[0]);
        for (int i = 1; i < args.length; i++) {
            double number = Double.parseDouble(args[i]);
            System.out.println(number + " " + Round.defaultRound(number) + " " + Round.defaultRound(number, range)
                    + " " + Round.truncation(number) + " " + Round.truncation(number, range));
        }
    }
}
