// Stand-in for the to-string helper: class name and a chain of value holders.
package T2;

import e1.A_2;

public final class c_2 {
    private final String name;
    private final A_2 head = new A_2(19, false);
    public Object d0_3 = head;

    public c_2(String className, int kind) {
        name = className;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(name).append('{');
        String separator = "";
        for (A_2 holder = (A_2) head.Z; holder != null; holder = (A_2) holder.Z) {
            out.append(separator).append(holder.Y);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
