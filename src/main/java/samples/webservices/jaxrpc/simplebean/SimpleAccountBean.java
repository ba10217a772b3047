/*
 * Mutable account holding a balance and an interest rate, both 0.0 until set, with a public
 * no-argument constructor and a getter and setter for each field.
 */
package samples.webservices.jaxrpc.simplebean;

public class SimpleAccountBean {

    private double balance;
    private double interestRate;

    public SimpleAccountBean() {
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }
}
