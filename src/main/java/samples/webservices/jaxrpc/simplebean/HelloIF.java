/*
 * Declares the three remote HelloWorld operations, each able to throw RemoteException, as
 * interfaces extending java.rmi.Remote require.
 */
package samples.webservices.jaxrpc.simplebean;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HelloIF extends Remote {

    public String SayHello(String s) throws RemoteException;

    public double CalculateInterest(SimpleAccountBean account) throws RemoteException;

    public String[] Reverse(String[] words) throws RemoteException;
}
