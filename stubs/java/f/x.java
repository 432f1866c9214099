// Stand-in for the HTTP-interface client's connection client (renamed f.x)
package f;

public class x {
    /** Connect timeout in ms. */
    public int y;
    /** Read timeout in ms. */
    public int z;
    /** Write timeout in ms. */
    public int A;

    public x(b_2 builder) {
        this.y = builder.y;
        this.z = builder.z;
        this.A = builder.A;
    }

    public static class b_2 {
        public int y = 10000;
        public int z = 10000;
        public int A = 10000;

        public b_2() {
        }

        public b_2(x client) {
            this.y = client.y;
            this.z = client.z;
            this.A = client.A;
        }
    }
}
