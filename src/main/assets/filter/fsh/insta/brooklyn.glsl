// Brooklyn: faded, lifted blacks, a green-cyan cast.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // curves 1
uniform sampler2D sTexture3; // colour map
uniform sampler2D sTexture4; // curves 2
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    vec3 c = 0.1 + 0.85 * src * vec3(0.95, 1.05, 1.02);
    c = mix(c, texture2D(sTexture2, vec2(c.r, 0.5)).rgb, 0.15);
    c = mix(c, texture2D(sTexture3, vTextureCoord).rgb, 0.1);
    c = mix(c, texture2D(sTexture4, vec2(c.g, 0.5)).rgb, 0.15);
    gl_FragColor = vec4(mix(src, clamp(c, 0.0, 1.0), strength), 1.0);
}
