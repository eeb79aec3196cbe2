package app.store.scene;

import b.a.a.f_2;
import b.a.a.m;

/**
 * 
 *En klass som laddar in tio bakgrundsbilder och sätter linjär filtrering på dem.
 *
 */
public class BackgroundSprites {

	
	/**
	 * Indexed 0 to 9, and index n always holds store/bg<n>.png, so a background number maps
	 * straight to its array slot.
	 */
	public m[]sprites;
	
	public BackgroundSprites() {
		// The array length must match the ten loads below; adding a file means growing this size
		// too.
		sprites = new m[10];
		
		//Laddar in varje bakgrundsbild till en m
		sprites[0] = new m(f_2.e.b("store/bg0.png"));
		sprites[0].A(m.b_2.Linear, m.b_2.Linear);
		sprites[1] = new m(f_2.e.b("store/bg1.png"));
		sprites[1].A(m.b_2.Linear, m.b_2.Linear);
		sprites[2] = new m(f_2.e.b("store/bg2.png"));
		sprites[2].A(m.b_2.Linear, m.b_2.Linear);
		sprites[3] = new m(f_2.e.b("store/bg3.png"));
		sprites[3].A(m.b_2.Linear, m.b_2.Linear);
		sprites[4] = new m(f_2.e.b("store/bg4.png"));
		sprites[4].A(m.b_2.Linear, m.b_2.Linear);
		sprites[5] = new m(f_2.e.b("store/bg5.png"));
		sprites[5].A(m.b_2.Linear, m.b_2.Linear);
		sprites[6] = new m(f_2.e.b("store/bg6.png"));
		sprites[6].A(m.b_2.Linear, m.b_2.Linear);
		sprites[7] = new m(f_2.e.b("store/bg7.png"));
		sprites[7].A(m.b_2.Linear, m.b_2.Linear);
		sprites[8] = new m(f_2.e.b("store/bg8.png"));
		sprites[8].A(m.b_2.Linear, m.b_2.Linear);
		sprites[9] = new m(f_2.e.b("store/bg9.png"));
		sprites[9].A(m.b_2.Linear, m.b_2.Linear);
	
	}
	
}
